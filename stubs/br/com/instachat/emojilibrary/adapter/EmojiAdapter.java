/* Stand-in for the emoji library br.com.instachat.emojilibrary, which no registry here serves. */
package br.com.instachat.emojilibrary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.instachat.emojilibrary.model.Emoji;

/**
 * Shows each emoji as the text of a plain list item, centred in its grid cell without the list
 * item's side padding.
 */
public class EmojiAdapter extends ArrayAdapter<Emoji> {
    /**
     * Ignores useSystemDefault and always shows system-font text; the library uses the flag to
     * choose its emoji rendering.
     */
    public EmojiAdapter(Context context, Emoji[] data, boolean useSystemDefault) {
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getEmoji());
        view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
