/*
 * Plain bean for one row of a settings list. type picks the kind of row, title and message hold
 * its text, enabled holds its checked state, and the two hide flags, both false by default, ask
 * for its checkbox and its line to be hidden.
 */
package com.briredex.iossoftware.model;

public class SettingModel {

    public static final int SETTINGS_TITLE = 1;
    public static final int SUB_SETTING = 2;
    public static final int THEME_SETTING = 3;
    public String title;
    public String message;
    public boolean hideCheckBox = false;
    public boolean hideLine = false;
    /**
     * type starts at 0, which matches none of the three constants until setType is called.
     */
    public int type;
    /**
     * enabled defaults to false, so title rows that never set it read as unchecked.
     */
    public boolean enabled;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHideCheckBox() {
        return hideCheckBox;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public boolean isHideLine() {
        return hideLine;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
