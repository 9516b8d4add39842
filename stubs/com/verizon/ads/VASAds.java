// Stand-in for the Verizon Ads SDK (not served by the registry): written from this project's callers. No network; initialize() completes at once.
package com.verizon.ads;

import android.app.Application;

public final class VASAds {
    private static volatile boolean initialized;
    private static volatile String siteId;
    private static volatile DataPrivacy dataPrivacy;
    private static volatile boolean locationEnabled;
    private static volatile boolean shareAdvertiserIdEnabled;
    private static volatile boolean shareApplicationIdEnabled;

    private VASAds() {
    }

    /** Returns true: the stand-in always initialises. */
    public static boolean initialize(Application application, String siteIdValue) {
        // The application argument is ignored, and any site id, even null or empty, is stored as
        // given. Nothing is started or checked with the SDK's services.
        siteId = siteIdValue;
        initialized = true;
        return true;
    }

    public static boolean isInitialized() { return initialized; }
    public static String getSiteId() { return siteId; }

    public static void setDataPrivacy(DataPrivacy privacy) { dataPrivacy = privacy; }
    public static DataPrivacy getDataPrivacy() { return dataPrivacy; }

    public static void setLocationEnabled(boolean enabled) { locationEnabled = enabled; }
    public static boolean isLocationEnabled() { return locationEnabled; }

    public static void setShareAdvertiserIdEnabled(boolean enabled) { shareAdvertiserIdEnabled = enabled; }
    public static boolean isShareAdvertiserIdEnabled() { return shareAdvertiserIdEnabled; }

    public static void setShareApplicationIdEnabled(boolean enabled) { shareApplicationIdEnabled = enabled; }
    public static boolean isShareApplicationIdEnabled() { return shareApplicationIdEnabled; }
}
