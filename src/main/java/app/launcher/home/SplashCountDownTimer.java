package app.launcher.home;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.briredex.iossoftware.launcher.application.AppController;
import com.briredex.iossoftware.launcher.ui.activities.SplashScreen;

public class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreen screen;

    public SplashCountDownTimer(SplashScreen splashActivity, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        screen = splashActivity;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 1 after truncating makes the count round up. For example, 2500 ms left gives 3,
        // and exactly 2000 ms also gives 3.
        screen.secondsRemaining = millisUntilFinished / 1000 + 1;
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        // Cast the application class as AppController to access the various custom exposed methods
        Application application = screen.getApplication();

        // Without AppController no ad can be shown, so the main activity starts at once.
        if (!(application instanceof AppController)) {
            Log.e("LOG_TAG", "Failed to cast application to MyApplication.");

            // Go to the main activity.
            screen.startMainActivity();
            return;
        }

        // Show the ad (if available) when the countdown is up.
        ((AppController) application)
                .showAdIfAvailable(
                        screen,
                        new AppController.OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                                // Go to the main activity.
                                screen.startMainActivity();
                            }
                        });
    }
}
