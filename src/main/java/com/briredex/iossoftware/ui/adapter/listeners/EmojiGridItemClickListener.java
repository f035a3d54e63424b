/*
 * Turns a tap on an emoji grid cell into two effects on the shared adapter. The emoji is first
 * recorded as recent, then passed to the adapter's listener if one is set.
 */
package com.briredex.iossoftware.ui.adapter.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.briredex.iossoftware.ui.adapter.MyEmojiPagerAdapter;

import br.com.instachat.emojilibrary.model.Emoji;

/**
 * Saves the tapped emoji as recently used and hands it to the adapter's listener.
 */
public class EmojiGridItemClickListener implements AdapterView.OnItemClickListener {
    public final MyEmojiPagerAdapter adapter;

    public EmojiGridItemClickListener(MyEmojiPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's adapter must supply Emoji items; the cast fails for any other item type.
        Emoji emoji = (Emoji) parent.getItemAtPosition(position);
        adapter.recentEmojisManager.saveRecentEmoji(emoji);
        if (adapter.emojiListener != null)
            adapter.emojiListener.onEmojiClicked(emoji);
    }
}
