/*
 * Mutable holder for one auto-open ad record: its kind, the ad network and tier chosen, the last
 * shown and last failed network and tier pairs, and a URL. Setters fill the fields one by one.
 * toString joins them all into a single log line. There are getters only for the current and last
 * shown network and tier; type, url and the failed pair can be read back only through toString.
 */
package mobi.garlavel.ads;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdAutoOpenData {

    public static final String AUTOOPEN_STORE = "store";
    public static final String AUTOOPEN_MODAL = "modal";

    /**
     * SOURCE retention limits this check to lint at compile time, and setType takes a plain
     * String, so any value can still be stored at run time.
     */
    @StringDef({AUTOOPEN_STORE, AUTOOPEN_MODAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    private String type;

    private String adNet;

    private String tier;

    private String lastShownAdNet;

    private String lastShownTier;

    private String lastFailedAdNet;

    private String lastFailedTier;

    private String url;

    @Override
    public String toString() {
        // Null fields print as null through String.format, and an empty or null url prints as
        // "null" in quotes. Example: a modal record with no url ends with url:"null".
        return String.format(
                "AutoOpen type:%s adNet:%s tier:%s lastShownAdNet:%s lastShownTier:%s lastFailedAdNet:%s lastFailedTier:%s url:\"%s\"",
                type,
                adNet,
                tier,
                lastShownAdNet,
                lastShownTier,
                lastFailedAdNet,
                lastFailedTier,
                TextUtils.isEmpty(url) ? "null" : url
        );
    }

    public String getAdNet() {
        return adNet;
    }

    public String getLastShownAdNet() {
        return lastShownAdNet;
    }

    public String getLastShownTier() {
        return lastShownTier;
    }

    public String getTier() {
        return tier;
    }

    public void setAdNet(String adNet) {
        this.adNet = adNet;
    }

    public void setLastFailedAdNet(String lastFailedAdNet) {
        this.lastFailedAdNet = lastFailedAdNet;
    }

    public void setLastFailedTier(String lastFailedTier) {
        this.lastFailedTier = lastFailedTier;
    }

    public void setLastShownAdNet(String lastShownAdNet) {
        this.lastShownAdNet = lastShownAdNet;
    }

    public void setLastShownTier(String lastShownTier) {
        this.lastShownTier = lastShownTier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
