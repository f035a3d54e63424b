/*
 * Resets the app controller's foregroundCount to zero once an app-open ad finishes showing,
 * reaching the controller through the wrapped ad manager.
 */
package app.ads;

import com.briredex.iossoftware.launcher.application.AppController;

public class AdDismissListener implements AppController.OnShowAdCompleteListener {

    public final AppController.AppOpenAdManager adManager;

    public AdDismissListener(AppController.AppOpenAdManager manager) {
        this.adManager = manager;
    }

    @Override
    public void onShowAdComplete() {
        adManager.appController.foregroundCount = 0;
    }
}
