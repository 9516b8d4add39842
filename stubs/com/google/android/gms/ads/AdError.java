// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

/** An error with a code, a message and a domain, as callers read them. */
public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
