/*
 * On any broadcast it receives, reloads the app list through LauncherActivity's shared instance
 * and then rebuilds that activity's adapter.
 */
package com.briredex.iossoftware.launcher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The list is reloaded first so that setAdapter binds the fresh data.
        LauncherActivity.getInstance().getAllApps(context);
        LauncherActivity.getInstance().setAdapter(context);
    }
}
