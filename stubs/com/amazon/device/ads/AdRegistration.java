// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.amazon.device.ads;

import android.content.Context;

/** Registration completes at once in getInstance(). */
public final class AdRegistration {
    private static volatile AdRegistration instance;
    private static volatile boolean loggingEnabled;
    private static volatile boolean testing;
    private static volatile boolean geoLocation;
    private static volatile MRAIDPolicy mraidPolicy = MRAIDPolicy.AUTO_DETECT;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("App key is empty");
        }
        if (instance == null || !appKey.equals(instance.appKey)) {
            instance = new AdRegistration(appKey, context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    public static boolean isInitialized() { return instance != null; }
    public static String getAppKey() { return instance != null ? instance.appKey : null; }

    public static void enableLogging(boolean enable) { loggingEnabled = enable; }
    public static void enableTesting(boolean enable) { testing = enable; }
    public static boolean isTestMode() { return testing; }

    public static void useGeoLocation(boolean enable) { geoLocation = enable; }
    public static boolean isGeoLocationEnabled() { return geoLocation; }

    public static void setMRAIDPolicy(MRAIDPolicy policy) { mraidPolicy = policy; }
    public static MRAIDPolicy getMRAIDPolicy() { return mraidPolicy; }
}
