// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

/**
 * Revenue of one paid event. valueMicros is a double here because the project's callers pass it
 * straight to Double parameters (the real SDK returns a long).
 */
public final class AdValue {
    /** Precision constants; callers compare getPrecisionType() with these ints. */
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final double valueMicros;

    public AdValue(int precisionType, String currencyCode, double valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }
    public String getCurrencyCode() { return currencyCode; }
    public double getValueMicros() { return valueMicros; }
}
