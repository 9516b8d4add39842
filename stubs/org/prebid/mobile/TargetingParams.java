// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

/** User and privacy targeting, process-wide. */
public final class TargetingParams {
    public enum GENDER { MALE, FEMALE, UNKNOWN }

    private static volatile GENDER gender = GENDER.UNKNOWN;
    private static volatile int yearOfBirth;
    private static volatile String buyerId;
    private static volatile String gdprConsentString;
    private static volatile Boolean subjectToGDPR;
    private static volatile String storeUrl;

    private TargetingParams() {
    }

    public static GENDER getGender() { return gender; }
    public static void setGender(GENDER value) { gender = value != null ? value : GENDER.UNKNOWN; }

    public static int getYearOfBirth() { return yearOfBirth; }
    public static void setYearOfBirth(int year) { yearOfBirth = year; }

    public static String getBuyerId() { return buyerId; }
    public static void setBuyerId(String id) { buyerId = id; }

    public static String getGDPRConsentString() { return gdprConsentString; }
    public static void setGDPRConsentString(String consent) { gdprConsentString = consent; }

    public static Boolean isSubjectToGDPR() { return subjectToGDPR; }
    public static void setSubjectToGDPR(Boolean subject) { subjectToGDPR = subject; }

    public static String getStoreUrl() { return storeUrl; }
    public static void setStoreUrl(String url) { storeUrl = url; }
}
