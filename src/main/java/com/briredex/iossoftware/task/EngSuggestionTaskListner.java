/*
 * Finds up to three completions of a typed prefix by reading a bundled word list line by line in
 * the background and capitalising each match. A non-empty result goes to the listener on the main
 * thread. The params are a Context and then the text; empty text returns three fixed starter words
 * without reading the file.
 */
package com.briredex.iossoftware.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.briredex.iossoftware.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EngSuggestionTaskListner extends AsyncTask<Object, Void, List<String>> {

    public SuggestionListener listener;
    /**
     * Static, so one value is seen by every task; while it is non-empty and equals a task's text,
     * that task stops itself.
     */
    public static String beforeTxt = "";


    public EngSuggestionTaskListner(SuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public List<String> doInBackground(Object... params) {
        Context context = (Context) params[0];
        // Example: "  He " becomes "he", which matches a line such as "hello", returned as
        // "Hello".
        String textToCheck = ((String) params[1]).toLowerCase().trim();

        List<String> suggestions = new ArrayList<>();
        if (TextUtils.isEmpty(textToCheck)) {
            suggestions.add("Thanks");
            suggestions.add("I");
            suggestions.add("We");
            return suggestions;
        }

        BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources()
                .openRawResource(R.raw.google_10000_english)));
        try {
            String wordCheck = "";
            while (wordCheck != null) {
                // Checked before every line is read. When it matches, cancel(true) stops the
                // result from reaching onPostExecute, so the listener gets nothing.
                if(!TextUtils.isEmpty(beforeTxt) && textToCheck.equals(beforeTxt)){
                    Log.i("EngSuggestionTask", "cancelled 1: " + textToCheck);
                    this.cancel(true);
                    return suggestions;
                }
                if (isCancelled()) {
                    Log.i("EngSuggestionTask", "cancelled 2: " + textToCheck);
                    return suggestions;
                }
                wordCheck = br.readLine();
                if (wordCheck != null && wordCheck.startsWith(textToCheck)) {
                    // A match starts with a non-empty prefix, so its first character always
                    // exists.
                    wordCheck = wordCheck.substring(0, 1).toUpperCase() + wordCheck.substring(1);
                    suggestions.add(wordCheck);
                    // Stops at the first three matches in file order, so later lines are never
                    // read.
                    if (suggestions.size() == 3) {
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        } finally {
            try {
                br.close();
            } catch (IOException ignored) {
            }
        }

        return suggestions;
    }

    @Override
    public void onPostExecute(List<String> suggestions) {
        super.onPostExecute(suggestions);
        if (isCancelled()) {
            return;
        }
        // When no line starts with the prefix, the empty list is not passed on.
        if (listener != null && suggestions != null && !suggestions.isEmpty()) {
            listener.onSuggestionReceived(suggestions);
        }
    }

    public interface SuggestionListener {
        void onSuggestionReceived(List<String> suggestions);
    }
}
