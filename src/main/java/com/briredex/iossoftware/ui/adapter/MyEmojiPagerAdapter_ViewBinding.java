/*
 * ButterKnife binder that finds the grid and title views in a page layout and assigns them to
 * MyEmojiPagerAdapter's fields; unbind clears those fields again.
 */
package com.briredex.iossoftware.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briredex.iossoftware.R;

public class MyEmojiPagerAdapter_ViewBinding implements Unbinder {
  public MyEmojiPagerAdapter target;

  @UiThread
  public MyEmojiPagerAdapter_ViewBinding(MyEmojiPagerAdapter target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEmojiPagerAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvTitle = null;
  }
}
