/*
 * Per-row click listener for the theme list. It carries the row's position and the tapped view
 * into the adapter's single theme handler.
 */
package com.briredex.iossoftware.ui.adapter.listeners;

import android.view.View;

import com.briredex.iossoftware.ui.adapter.SettingsAdapter;

/**
 * Hands a click on a theme row to its adapter, with the row's position.
 */
public class ThemePreviewClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final int position;

    public ThemePreviewClickListener(SettingsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onThemeItemClicked(position, view);
    }
}
