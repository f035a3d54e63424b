/*
 * Builds one page per PagerModel for a ViewPager, each page holding a GridView whose
 * AppGridAdapter lists that page's apps. instantiateItem inflates the page view, adds it to the
 * container and returns it as the page's key. isViewFromObject then compares the key by identity,
 * and destroyItem removes it.
 */
package app.launcher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.launcher.model.PagerModel;

import java.util.List;

public class AppPagerAdapter extends PagerAdapter {

    public Context context;
    public List<PagerModel> pages;
    /**
     * Passed unchanged to every page's AppGridAdapter.
     */
    public int appGridColumns;

    public AppPagerAdapter(Context context, List<PagerModel> pages, int columns) {
        this.context = context;
        this.pages = pages;
        this.appGridColumns = columns;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflate layout & attach to container
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the container supplies layout params, and attachToRoot false returns the row
        // itself; addView below does the attaching.
        ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.layout_viewpager_row, container, false);
        // Get reference to GridView
        GridView appGrid = rowView.findViewById(R.id.appGridView);
        appGrid.setAdapter(new AppGridAdapter(context, pages.get(position).getAppObject(), appGridColumns));
        // Add row to ViewPager
        container.addView(rowView);
        return rowView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity is enough.
        return view == object;
    }
}
