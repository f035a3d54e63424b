/*
 * On any broadcast it receives, opens LauncherActivity as a new task.
 */
package com.briredex.iossoftware.launcher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;

public class ReBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launcher = new Intent(context, LauncherActivity.class);
        // A receiver's Context is not an Activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launcher);
    }
}
