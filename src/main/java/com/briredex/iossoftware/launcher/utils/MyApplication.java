/*
 * At process start this fills a static list of installed apps by running BackgroundAsyncTask and
 * blocking on its result. getAllInstallAppList returns that list, or null when it is null or
 * empty.
 */
package com.briredex.iossoftware.launcher.utils;

import android.app.Application;
import android.content.Context;

import com.briredex.iossoftware.launcher.BackgroundAsyncTask;
import com.briredex.iossoftware.launcher.model.AppModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MyApplication extends Application {
    public static Context appContext;
    public static List<AppModel> installedApps;


    public static List<AppModel> getAllInstallAppList() {
        if (installedApps != null && installedApps.size() > 0)
            return installedApps;
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is set first because the task below is built with it.
        appContext = this;
        try {
            // get() blocks onCreate until the task ends; on interruption or failure the stack
            // trace is printed and installedApps stays null.
            installedApps = new BackgroundAsyncTask(MyApplication.appContext).execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

}
