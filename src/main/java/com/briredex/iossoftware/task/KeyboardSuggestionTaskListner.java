/*
 * Delivers up to three spelling suggestions for typed text to a listener one word at a time, each
 * with its index, on the main thread. The params are a Context and then the text. For non-empty
 * text, the background step only posts work to the main thread and returns. That work opens a
 * spell-checker session and asks for three suggestions, and the answers come later through
 * publishProgress from the session callback.
 */
package com.briredex.iossoftware.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import java.util.ArrayList;
import java.util.List;

public class KeyboardSuggestionTaskListner extends AsyncTask<Object, Object, Void> {


    public SuggestionListener listener;
    /**
     * Assigned on the main thread when the session opens and closed by its own callback after the
     * first answer.
     */
    public SpellCheckerSession session;

    public KeyboardSuggestionTaskListner(SuggestionListener listener) {
        this.listener = listener;
    }


    @Override
    public Void doInBackground(Object... params) {
        final Context context = (Context) params[0];
        // Lower-cased and trimmed, so "  Teh " is checked as "teh"; empty text gets the starter
        // words instead.
        final String textToCheck = ((String) params[1]).toLowerCase().trim();
        List<String> suggestions = new ArrayList<>();
        if (TextUtils.isEmpty(textToCheck)) {
            suggestions.add("Thanks");
            suggestions.add("I");
            suggestions.add("We");
            // The starters go to the listener at positions 0 to 2; empty text is not spell checked.
            for (int i = 0; i < suggestions.size(); i++) {
                publishProgress(i, suggestions.get(i));
            }
            return null;
        }
        // A session's callbacks go to the thread that opens it, so it is opened on the main thread:
        // this worker has no looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextServicesManager spellChecker = (TextServicesManager) context
                        .getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
                // A null locale together with the final true argument lets the spell-checker
                // language settings pick the language.
                session = spellChecker.newSpellCheckerSession(null, null,
                        new SpellCheckerSession.SpellCheckerSessionListener() {
                            @Override
                            public void onGetSuggestions(SuggestionsInfo[] results) {
                                // For each word
                                for (int i = 0; i < results.length; i++) {
                                    // Get the suggestions for each word
                                    int len = results[i].getSuggestionsCount();
                                    // For each suggestion
                                    for (int j = 0; j < len; j++) {
                                        String word = results[i].getSuggestionAt(j);
                                        // j is the index within this word's list, so for the
                                        // single word sent the positions are 0, 1 and 2.
                                        // publishProgress then passes each pair to
                                        // onProgressUpdate on the main thread.
                                        KeyboardSuggestionTaskListner.this.publishProgress(j, word);
                                    }
                                }
                                // The one answer is in, so the session is closed.
                                session.close();
                            }

                            @Override
                            public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
                            }
                        }, true);

                TextInfo ts = new TextInfo(textToCheck);
                // The second argument limits the request to three suggestions.
                session.getSuggestions(ts, 3);
            }
        });
        // Returns before any suggestion arrives, so onPostExecute runs while the spell-checker
        // results are still pending.
        return null;
    }


    @Override
    public void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);

        try {
            if (listener != null) {
                // values[0] is the Integer index and values[1] the word, in the order
                // publishProgress passed them. A failing cast or listener call is printed, not
                // thrown.
                listener.onSuggestionReceived((Integer) values[0], (String) values[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface SuggestionListener {
        void onSuggestionReceived(int position, String word);
    }
}
