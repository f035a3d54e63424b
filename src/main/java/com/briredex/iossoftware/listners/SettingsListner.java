/*
 * Callback that receives the position of a clicked settings item.
 */
package com.briredex.iossoftware.listners;

public interface SettingsListner {
    void onItemClicked(int pos);
}
