// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Global BidMachine state; initialize() completes at once (callback on the main looper). */
public final class BidMachine {
    private static volatile boolean initialized;
    private static volatile String sellerId;
    private static volatile boolean testMode;
    private static volatile boolean loggingEnabled;
    private static volatile Boolean subjectToGDPR;
    private static volatile boolean consentGiven;
    private static volatile String consentString;
    private static volatile TargetingParams targetingParams;

    private BidMachine() {
    }

    public static void initialize(Context context, String sellerIdValue, InitializationCallback callback) {
        sellerId = sellerIdValue;
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }

    public static boolean isInitialized() { return initialized; }
    public static String getSellerId() { return sellerId; }

    public static void setTestMode(boolean value) { testMode = value; }
    public static boolean isTestMode() { return testMode; }

    public static void setLoggingEnabled(boolean value) { loggingEnabled = value; }

    public static void setSubjectToGDPR(Boolean value) { subjectToGDPR = value; }
    public static Boolean getSubjectToGDPR() { return subjectToGDPR; }

    public static void setConsentConfig(boolean hasConsent, String consent) {
        consentGiven = hasConsent;
        consentString = consent;
    }

    public static boolean isConsentGiven() { return consentGiven; }
    public static String getConsentString() { return consentString; }

    public static void setTargetingParams(TargetingParams params) { targetingParams = params; }
    public static TargetingParams getTargetingParams() { return targetingParams; }
}
