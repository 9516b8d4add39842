// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core;

import android.app.Application;

/** Initialisation completes at once. */
public final class SmaatoSdk {
    private static volatile boolean initialized;
    private static volatile String publisherId;
    private static volatile Config config;
    private static volatile boolean gpsEnabled;
    private static volatile Gender gender;
    private static volatile Integer age;

    private SmaatoSdk() {
    }

    public static void init(Application application, Config sdkConfig, String publisherIdValue) {
        config = sdkConfig;
        publisherId = publisherIdValue;
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }
    public static String getPublisherId() { return publisherId; }
    public static Config getConfig() { return config; }
    public static boolean isGPSEnabled() { return gpsEnabled; }
    public static void setGPSEnabled(boolean enabled) { gpsEnabled = enabled; }
    public static void setGender(Gender value) { gender = value; }
    public static void setAge(Integer value) { age = value; }
}
