// Stand-in for the Verizon Ads SDK (not served by the registry): written from this project's callers. No network; initialize() completes at once.
package com.verizon.ads;

/** Only its Gender constants are used by the project. */
public final class RequestMetadata {
    public enum Gender { MALE, FEMALE, UNKNOWN }

    private RequestMetadata() {
    }
}
