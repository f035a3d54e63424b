package com.briredex.iossoftware.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

import br.com.instachat.emojilibrary.model.Emoji;

public class RecentEmojisManager {
    public static Context context;

    public static void initContext(Context ctx) {
        context = ctx;
    }

    public static RecentEmojisManager getInstance() {
        return new RecentEmojisManager();
    }

    public ArrayList<Emoji> getSavedRecentEmojis() {
        return new ArrayList<>();
    }
}
