/*
 * Per-row click listener built with the row's position and checkbox. The adapter's single handler
 * then knows which setting was tapped and which checkbox belongs to that row.
 */
package com.briredex.iossoftware.ui.adapter.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.briredex.iossoftware.ui.adapter.SettingsAdapter;

/**
 * Hands a click on a sub setting row to its adapter, with the row's position and checkbox.
 */
public class SubSettingClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final int position;
    public final CheckBox checkBox;

    public SubSettingClickListener(SettingsAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        adapter.onSubSettingClicked(position, checkBox, view);
    }
}
