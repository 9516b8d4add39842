// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.dns;

/** A TXT record. */
public final class TXT {
    private final String text;

    public TXT(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
