package com.common.interfaces;

import androidx.annotation.Nullable;

/**
 * What an ad tells about its creative: ids, bid, tier and revenue, plus the text reported to fraud
 * detection. Implementations override only what their network supplies.
 */
public interface AdCreativeIdBundle {

    String DEFAULT_NATIVE_AD_SOURCE_TYPE = "native";

    @Nullable
    default String getAdCreativeId() {
        return null;
    }

    @Nullable
    default String getAdBidId() {
        return null;
    }

    default String getNativeAdSourceType() {
        return DEFAULT_NATIVE_AD_SOURCE_TYPE;
    }

    @Nullable
    default Double getRevenuePerView() {
        return null;
    }

    @Nullable
    default String getTierName() {
        return null;
    }

    @Nullable
    String toStringReport();

    /** The report followed by the bid id, joined by '&'; either part may be absent. */
    @Nullable
    default String toStringReportWithBidId() {
        String report = toStringReport();
        String bidId = getAdBidId();
        if (bidId == null) return report;
        if (report == null || report.isEmpty()) return bidId;
        return report + "&" + bidId;
    }
}
