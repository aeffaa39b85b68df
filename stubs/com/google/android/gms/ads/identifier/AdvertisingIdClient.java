/*
 * Stand-in for Google Play services' advertising id (an ad service, not served here): one random id for
 * this device, refused on the main thread as the service refuses it.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.util.UUID;

public class AdvertisingIdClient {
    /**
     * New on every run, while the service keeps one id until the user resets it.
     */
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        return new Info();
    }

    public static class Info {
        public String getId() {
            return DEVICE_ID;
        }
    }
}
