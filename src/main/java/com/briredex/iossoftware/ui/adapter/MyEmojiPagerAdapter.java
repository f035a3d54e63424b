/*
 * Supplies one pager page per EmojiModel, each page a titled grid of emojis. The grid holds either
 * a fixed category array from the emoji library or, on the recents page, a copy of the emojis kept
 * by RecentEmojisManager. instantiateItem inflates a page, binds its grid and title onto this
 * adapter's fields through ButterKnife, fills them and adds the page to the container. It returns
 * the page view itself as the pager's key. Grid taps go to an EmojiGridItemClickListener built
 * with this adapter, which holds the listener set through setListener.
 */
package com.briredex.iossoftware.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import br.com.instachat.emojilibrary.adapter.EmojiAdapter;
import br.com.instachat.emojilibrary.model.Emoji;
import br.com.instachat.emojilibrary.model.Nature;
import br.com.instachat.emojilibrary.model.Objects;
import br.com.instachat.emojilibrary.model.People;
import br.com.instachat.emojilibrary.model.Places;
import br.com.instachat.emojilibrary.model.Symbols;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.model.EmojiModel;
import com.briredex.iossoftware.ui.adapter.listeners.EmojiGridItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyEmojiPagerAdapter extends PagerAdapter {

    public List<EmojiModel> emojiModels;
    public Context context;
    /**
     * Null until setListener is called.
     */
    public EmojiListener emojiListener;
    /**
     * Rebound on every instantiateItem call, so gridView and tvTitle point at the most recently
     * created page, which is not necessarily the one on screen.
     */
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public RecentEmojisManager recentEmojisManager; //Save emoji locally

    public MyEmojiPagerAdapter(Context context, List<EmojiModel> emojiModels) {
        this.context = context;
        this.emojiModels = emojiModels;

        // The manager is given a context before its shared instance is fetched.
        RecentEmojisManager.initContext(context);
        recentEmojisManager = RecentEmojisManager.getInstance();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return emojiModels.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the inflated layout as the page key, so an identity check
        // matches a page to its view; the cast in destroyItem relies on the same fact.
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_emoji_layout, container, false);
        ButterKnife.bind(this, layout);

        EmojiModel emojiModel = emojiModels.get(position);
        tvTitle.setText(emojiModel.pageTypeToString());

        // RECENTS is the recent emojis and the other types are fixed categories. Any other type
        // leaves emojis null: the grid gets no adapter but still gets a title and a click listener.
        Emoji[] emojis = null;
        switch (emojiModel.getPageType()) {
                case EmojiModel.RECENTS:
                    // Recently used emojis
                    ArrayList<Emoji> savedRecentEmojis = recentEmojisManager.getSavedRecentEmojis();
                    // A null or empty recent list gives a zero-length array, so the recents page
                    // still gets an adapter, only with no cells.
                    if(savedRecentEmojis != null && !savedRecentEmojis.isEmpty()){
                        // Copies the saved list into an array of the same size and order: three
                        // saved emojis give an array of length three.
                        emojis = new Emoji[savedRecentEmojis.size()];
                        for (int i = 0; i < savedRecentEmojis.size(); i++) {
                            emojis[i] = savedRecentEmojis.get(i);
                        }
                    }else{
                        emojis = new Emoji[0];
                    }

                    break;
                case EmojiModel.SMILES_AND_PEOPLE:
                    emojis = People.DATA;
                    break;
                case EmojiModel.ANIMALS:
                    emojis = Nature.DATA;
                    break;
                case EmojiModel.FOOD_AND_OBJECTS:
                    emojis = Objects.DATA;
                    break;
                case EmojiModel.TRAVEL:
                    emojis = Places.DATA;

                    break;
                case EmojiModel.SYMBOLS:
                    emojis = Symbols.DATA;
                    break;
            }
        if (emojis != null) {
            EmojiAdapter emojiAdapter = new EmojiAdapter(context, emojis, false);
            gridView.setAdapter(emojiAdapter);

        }
        gridView.setOnItemClickListener(new EmojiGridItemClickListener(this));
        container.addView(layout);
        return layout;


    }
    public interface EmojiListener {
        void onEmojiClicked(Emoji emoji);
    }
    public void setListener(EmojiListener listener) {
        this.emojiListener = listener;
    }

}
