/* Stand-in for the emoji library br.com.instachat.emojilibrary, which no registry here serves. */
package br.com.instachat.emojilibrary.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import br.com.instachat.emojilibrary.model.Emoji;

public class EmojiAdapter extends ArrayAdapter<Emoji> {
    public EmojiAdapter(Context context, Emoji[] data, boolean useSystemDefault) {
        super(context, android.R.layout.simple_list_item_1, data);
    }
}
