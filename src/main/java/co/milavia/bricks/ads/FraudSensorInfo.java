package co.milavia.bricks.ads;

import android.text.TextUtils;

/** The bid details a fraud sensor impression is reported with. */
public interface FraudSensorInfo {
    String getSupplierId();

    String getSiteId();

    String getPublisherId();

    String getTransactionId();

    String getPredictionId();

    String getPredictionTimeout();

    String getDimensions();

    /** An impression can be reported only with its supplier, site, publisher and transaction. */
    default boolean hasRequiredParams() {
        return !TextUtils.isEmpty(getSupplierId()) && !TextUtils.isEmpty(getSiteId())
                && !TextUtils.isEmpty(getPublisherId()) && !TextUtils.isEmpty(getTransactionId());
    }
}
