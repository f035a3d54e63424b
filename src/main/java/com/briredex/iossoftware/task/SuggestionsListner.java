/*
 * Asks the platform spell checker for up to three suggestions for one text and passes each to the
 * listener with its index. getSuggestions returns at once, and results arrive later on the session
 * callback. The locale and TextServicesManager are static: the first non-empty call fills them
 * from its Context, and every instance reuses them after that. Empty text gets three fixed starter
 * words straight away.
 */
package com.briredex.iossoftware.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import java.util.Locale;

public class SuggestionsListner {
    public Context context;
    public String text;
    public SuggestionListener listener;
    public SpellCheckerSession session;
    public static TextServicesManager textServicesManager;
    public static Locale locale;

    /**
     * The constructor only stores its arguments; getSuggestions does all the work.
     */
    public SuggestionsListner(Context context, String text, SuggestionListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public void getSuggestions() {
        // Only null or "" count as empty. The text is not trimmed, so " " goes to the spell
        // checker.
        if (TextUtils.isEmpty(text)) {
            if (listener != null) {
                listener.onSuggestionReceived(0, "Thanks");
                listener.onSuggestionReceived(1, "I");
                listener.onSuggestionReceived(2, "We");
            }
            return;
        }

        // From Android N on, the first locale of the configuration's list is used, and before N
        // the single locale field. Once cached, the locale does not follow later locale changes.
        if (locale == null)
            locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
        else
            Log.i("EngSuggestionTask", "Locale not null");
        if (textServicesManager == null)
            textServicesManager = (TextServicesManager) context.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
        else
            Log.i("EngSuggestionTask", "TSM not null");

        // Opens a new session on every call, closed once its results are in. Results arrive later
        // on the callback, each with its index within its word's suggestion list.
        session = textServicesManager.newSpellCheckerSession(null, locale, new SpellCheckerSession.SpellCheckerSessionListener() {
            @Override
            public void onGetSuggestions(SuggestionsInfo[] results) {
                // For each word
                for (int i = 0; i < results.length; i++) {
                    // Get the suggestions for each word
                    int suggestionCount = results[i].getSuggestionsCount();
                    // For each suggestion
                    for (int j = 0; j < suggestionCount; j++) {
                        String word = results[i].getSuggestionAt(j);
                        // For one word, j runs 0, 1, 2 over its first three suggestions, so the
                        // positions match the starter words' slots.
                        if (listener != null)
                            listener.onSuggestionReceived(j, word);
                    }
                }
                session.close();
            }

            @Override
            public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
                // Sentence results are only logged; getSuggestions never asks for them.
                Log.i("EngSuggestionTask", "Sentence suggestions: ");
            }
        }, true);
        // Lower-cased but not trimmed, and at most three suggestions are requested.
        session.getSuggestions(new TextInfo(text.toLowerCase()), 3);
    }

    public interface SuggestionListener {
        void onSuggestionReceived(int position, String word);
    }
}
