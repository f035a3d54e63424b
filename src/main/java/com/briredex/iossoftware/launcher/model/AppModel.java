/*
 * Holds one installed app's label, package name and icon as public fields with plain getters; note
 * that the constructor takes the package name before the icon.
 */
package com.briredex.iossoftware.launcher.model;

import android.graphics.drawable.Drawable;

public class AppModel {

    public String name;
    public Drawable image;
    public String packageName;

    public AppModel(String name, String packageName, Drawable image) {
        this.name = name;
        this.packageName = packageName;
        this.image = image;
    }

    public Drawable getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
