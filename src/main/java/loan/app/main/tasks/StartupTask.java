/*
 * Looks up the advertising id through Play services and stores it under "adid" in PrefsUtil. It
 * must run off the main thread, because the lookup blocks.
 */
package loan.app.main.tasks;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import shared.data.prefs.PrefsUtil;

/** Run off the main thread: keeps the device's advertising id where PrefsUtil.getAdid() reads it. */
public class StartupTask implements Runnable {
    public final Activity activity;

    public StartupTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The id is written with commit inside put, so getAdid sees it as soon as this
            // returns.
            PrefsUtil.put("adid", AdvertisingIdClient.getAdvertisingIdInfo(activity).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
