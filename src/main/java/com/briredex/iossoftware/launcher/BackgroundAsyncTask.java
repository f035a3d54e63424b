/*
 * Background task that asks the package manager for launcher activities and fills a static list
 * with one AppModel per activity, holding its label, package name and icon. Other code reads that
 * list through getAppArraylist, which returns null until a run has added entries. Constructing a
 * new task replaces the static list, so a getter call made before the new run finishes sees an
 * empty list and gets null.
 */
package com.briredex.iossoftware.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.briredex.iossoftware.launcher.model.AppModel;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAsyncTask extends AsyncTask<Void, Void, ArrayList<AppModel>> {
    /*the context of the application */
    public Context context;
    public static ArrayList<AppModel> appsList;

    public BackgroundAsyncTask(Context context) {
        this.context = context;
        appsList = new ArrayList<>();
    }

    public static ArrayList<AppModel> getAppArraylist() {
        if (appsList != null && appsList.size() > 0) {
            return appsList;
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public ArrayList<AppModel> doInBackground(Void... voids) {
        if (appsList != null && appsList.size() > 0) {
            appsList.clear();
        }
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flag 0 adds no extra match filters; a package with several launcher activities yields
        // several ResolveInfo entries.
        final List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        if (appsList.size() > 0) {
            appsList.clear();
        }
        for (ResolveInfo app : apps) {
            AppModel appModel = new AppModel(app.activityInfo.loadLabel(context.getPackageManager()).toString(),
                    app.activityInfo.packageName, app.activityInfo.loadIcon(context.getPackageManager()));

            /*checking if the app is not present */
            if (!appsList.contains(appModel)) {
                appsList.add(appModel);
            }
        }
        return appsList;
    }

    @Override
    public void onPostExecute(ArrayList<AppModel> appModels) {
        super.onPostExecute(appModels);
    }
}
