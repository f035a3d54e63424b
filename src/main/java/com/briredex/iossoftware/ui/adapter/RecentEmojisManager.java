/*
 * Keeps the recent-emoji list in preferences as a Gson JSON array and reads it fresh on every
 * call. The singleton therefore holds no list of its own, and a new instance sees what an earlier
 * one saved. saveRecentEmoji reads, edits and writes back the whole list each time.
 */
package com.briredex.iossoftware.ui.adapter;

import android.content.Context;

import com.briredex.iossoftware.db.SharedPref;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import br.com.instachat.emojilibrary.model.Emoji;

/**
 * Recently used emojis, newest first, kept as JSON in the app's preferences. initContext must be
 * called before the first use.
 */
public class RecentEmojisManager {
    public static final String RECENT_EMOJIS = "recent_emojis";
    public static Context context;
    public static RecentEmojisManager instance;

    public static void initContext(Context ctx) {
        context = ctx;
    }

    public static RecentEmojisManager getInstance() {
        if (instance == null)
            instance = new RecentEmojisManager();
        return instance;
    }

    public ArrayList<Emoji> getSavedRecentEmojis() {
        String json = SharedPref.getData(context, RECENT_EMOJIS);
        // Nothing saved yet gives an empty list that can still be added to.
        if (json.isEmpty())
            return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Emoji[].class)));
    }

    /**
     * Puts the emoji first. An emoji already in the list moves to the front instead of being
     * listed twice.
     */
    public void saveRecentEmoji(Emoji emoji) {
        ArrayList<Emoji> emojis = getSavedRecentEmojis();
        // Walks backwards so removing index i does not shift the entries still to be checked.
        // Entries match by their emoji string, not by object identity.
        for (int i = emojis.size() - 1; i >= 0; i--) {
            if (emojis.get(i).getEmoji().equals(emoji.getEmoji()))
                emojis.remove(i);
        }
        emojis.add(0, emoji);
        SharedPref.saveData(context, RECENT_EMOJIS, new Gson().toJson(emojis));
    }
}
