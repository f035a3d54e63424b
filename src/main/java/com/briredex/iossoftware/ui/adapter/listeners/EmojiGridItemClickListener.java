package com.briredex.iossoftware.ui.adapter.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.briredex.iossoftware.ui.adapter.MyEmojiPagerAdapter;

public class EmojiGridItemClickListener implements AdapterView.OnItemClickListener {
    public final MyEmojiPagerAdapter adapter;

    public EmojiGridItemClickListener(MyEmojiPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
