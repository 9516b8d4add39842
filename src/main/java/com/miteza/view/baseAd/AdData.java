/*
 * Carries a waterfall entry to the adapter that loads it. The public constructor leaves the banner
 * type, size and native type null and stores both maps as passed. Builder sets every field, gives
 * each built instance its own copy of the local extras, and copies the banner type into them so
 * that readers of the extras alone find it, as MiteZaView.adTypeOf does. All fields except the
 * tier name are final; setTierName changes the tier name in place.
 */
package com.miteza.view.baseAd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.NativeAdType;
import com.miteza.util.AdSize;
import com.miteza.util.BannerAdType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One waterfall entry as an adapter sees it: which adapter loads it (its class name), the tier name
 * reported to analytics (adapters may rename it to the network that served), the server and local
 * extras handed to the adapter, the revenue the waterfall priced it at, whether it is a bid, and the
 * banner type and size or native type it is for. Built with {@link Builder}.
 */
public class AdData {

    /** Local extra holding the entry's banner ad type. */
    public static final String BANNER_AD_TYPE = "miteZaBannerAdType";

    /**
     * A class name: MiteZaView builds the adapter from it by reflection and matches it against
     * banned names.
     */
    @NonNull private final String adapterName;
    /**
     * Not final: setTierName may replace it after construction.
     */
    @NonNull private String tierName;
    /**
     * Kept as passed; the builder's default is the immutable empty map.
     */
    @NonNull private final Map<String, String> serverExtras;
    /**
     * Through the builder this is a fresh HashMap that can be written; through the public
     * constructor it is whatever map the caller passed.
     */
    @NonNull private final Map<String, Object> localExtras;
    /**
     * Null when the waterfall gave the entry no price.
     */
    @Nullable private final Double waterfallRevenue;
    private final boolean isBidding;
    /**
     * Null through the public constructor; readers then fall back to the BANNER_AD_TYPE extra.
     */
    @Nullable private final BannerAdType bannerAdType;
    @Nullable private final AdSize adSize;
    @Nullable private final NativeAdType nativeAdType;

    public AdData(@NonNull String adapterName,
                  @NonNull String tierName,
                  @NonNull Map<String, String> serverExtras,
                  @NonNull Map<String, Object> localExtras,
                  @Nullable Double waterfallRevenue,
                  boolean isBidding) {
        // Banner type, size and native type stay null, and nothing is copied into the local
        // extras.
        this(adapterName, tierName, serverExtras, localExtras, waterfallRevenue, isBidding, null, null, null);
    }

    private AdData(@NonNull String adapterName,
                   @NonNull String tierName,
                   @NonNull Map<String, String> serverExtras,
                   @NonNull Map<String, Object> localExtras,
                   @Nullable Double waterfallRevenue,
                   boolean isBidding,
                   @Nullable BannerAdType bannerAdType,
                   @Nullable AdSize adSize,
                   @Nullable NativeAdType nativeAdType) {
        this.adapterName = adapterName;
        this.tierName = tierName;
        this.serverExtras = serverExtras;
        this.localExtras = localExtras;
        this.waterfallRevenue = waterfallRevenue;
        this.isBidding = isBidding;
        this.bannerAdType = bannerAdType;
        this.adSize = adSize;
        this.nativeAdType = nativeAdType;
    }

    @NonNull
    public String getAdapterName() {
        return adapterName;
    }

    @NonNull
    public String getTierName() {
        return tierName;
    }

    public void setTierName(@NonNull String tierName) {
        // Every holder of this instance sees the new name, for example
        // MiteZaView.getPrimaryTierName.
        this.tierName = tierName;
    }

    @NonNull
    public Map<String, String> getServerExtras() {
        return serverExtras;
    }

    @NonNull
    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    @Nullable
    public Double getWaterfallRevenue() {
        return waterfallRevenue;
    }

    public boolean isBidding() {
        return isBidding;
    }

    @Nullable
    public BannerAdType getBannerAdType() {
        return bannerAdType;
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    @Nullable
    public NativeAdType getNativeAdType() {
        return nativeAdType;
    }

    public static class Builder {
        private String adapterName = "";
        private String tierName = "";
        /**
         * Shared immutable empty maps are used when the caller sets none.
         */
        private Map<String, String> serverExtras = Collections.emptyMap();
        private Map<String, Object> localExtras = Collections.emptyMap();
        private Double waterfallRevenue;
        private boolean isBidding;
        private BannerAdType bannerAdType;
        private AdSize adSize;
        private NativeAdType nativeAdType;

        public Builder adapterName(@NonNull String adapterName) {
            this.adapterName = adapterName;
            return this;
        }

        public Builder tierName(@NonNull String tierName) {
            this.tierName = tierName;
            return this;
        }

        public Builder serverExtras(@NonNull Map<String, String> serverExtras) {
            this.serverExtras = serverExtras;
            return this;
        }

        public Builder localExtras(@NonNull Map<String, ?> localExtras) {
            // The copy cuts the link to the caller's map and widens the value type to Object.
            this.localExtras = new HashMap<>(localExtras);
            return this;
        }

        public Builder waterfallRevenue(@Nullable Double waterfallRevenue) {
            this.waterfallRevenue = waterfallRevenue;
            return this;
        }

        public Builder isBidding(boolean isBidding) {
            this.isBidding = isBidding;
            return this;
        }

        public Builder bannerAdType(@Nullable BannerAdType bannerAdType) {
            this.bannerAdType = bannerAdType;
            return this;
        }

        public Builder adSize(@Nullable AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder nativeAdType(@Nullable NativeAdType nativeAdType) {
            this.nativeAdType = nativeAdType;
            return this;
        }

        /** The banner ad type also goes into the local extras, where the banner view reads it. */
        public AdData build() {
            // Copied again so that two builds from one builder do not share a map.
            Map<String, Object> extras = new HashMap<>(localExtras);
            // An explicit BANNER_AD_TYPE extra wins: with extra X and bannerAdType Y, the extras
            // keep X while getBannerAdType returns Y; a null type adds nothing.
            if (bannerAdType != null && !extras.containsKey(BANNER_AD_TYPE)) {
                extras.put(BANNER_AD_TYPE, bannerAdType);
            }
            return new AdData(adapterName, tierName, serverExtras, extras, waterfallRevenue, isBidding,
                    bannerAdType, adSize, nativeAdType);
        }
    }
}
