/*
 * Worker loop that ticks every 130 ms until stopped is set true. From the third tick on, each tick
 * calls the listener's onBackPressed on the main thread.
 */
package com.briredex.iossoftware.task;

import android.os.AsyncTask;

public class BackPressTaskListner extends AsyncTask<Void, Void, Void> {

    public IOSBackPressListener listener;

    public BackPressTaskListner(IOSBackPressListener listener) {
        this.listener = listener;
    }

    public int tickCount = 0;

    public boolean isStop() {
        return stopped;
    }

    public void setStop(boolean value) {
        this.stopped = value;
    }

    /**
     * volatile, so a setStop(true) from another thread is seen at the loop's next check.
     */
    public volatile boolean stopped = false;

    @Override
    public Void doInBackground(Void... voids) {
        while (!stopped) {
            tickCount++;

            // Ticks 1 and 2 publish nothing, so the first callback comes about 260 ms after start
            // and then about every 130 ms.
            if (tickCount >= 3) {
                publishProgress();
            }

            try {
                Thread.sleep(130);
            } catch (InterruptedException ignored) {
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        if (listener != null) listener.onBackPressed();
    }

    public interface IOSBackPressListener {
        void onBackPressed();
    }
}
