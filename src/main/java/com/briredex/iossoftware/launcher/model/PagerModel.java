/*
 * Wraps one list of AppModel entries, storing the caller's list reference itself, so later edits
 * to that list show through getAppObject.
 */
package com.briredex.iossoftware.launcher.model;

import java.util.ArrayList;

public class PagerModel {

    public ArrayList<AppModel> appObjects;

    public PagerModel(ArrayList<AppModel> appObject) {
        this.appObjects = appObject;
    }

    public ArrayList<AppModel> getAppObject() {
        return appObjects;
    }
}
