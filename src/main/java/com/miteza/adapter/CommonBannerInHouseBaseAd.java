package com.miteza.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.AdCreativeIdBundle;
import com.miteza.error.MiteZaErrorCode;
import com.miteza.view.baseAd.AdData;

import java.util.List;

/**
 * The adapter of one ad network for a MiteZaView banner. The view sets its AdData and listener and
 * calls load; the subclass loads the network's banner and reports the outcome once through
 * notifyBannerLoaded (with the banner's view) or notifyBannerFailed, and later clicks and
 * expansions through the other notify methods. invalidate() ends it for good.
 */
public abstract class CommonBannerInHouseBaseAd {

    /** What the MiteZaView hears from its adapter. */
    public interface BannerListener {
        void onBannerLoaded(@NonNull CommonBannerInHouseBaseAd ad, @Nullable View view);

        void onBannerFailed(@NonNull CommonBannerInHouseBaseAd ad, @NonNull MiteZaErrorCode errorCode);

        void onBannerClicked(@NonNull CommonBannerInHouseBaseAd ad);

        void onBannerExpanded(@NonNull CommonBannerInHouseBaseAd ad);

        void onBannerCollapsed(@NonNull CommonBannerInHouseBaseAd ad);

        void onBannerImpression(@NonNull CommonBannerInHouseBaseAd ad);

        void onBannerLeftApplication(@NonNull CommonBannerInHouseBaseAd ad);
    }

    @Nullable
    private BannerListener bannerListener;
    @Nullable
    private AdData adData;
    private boolean invalidated;

    /** Starts loading the network's banner for the waterfall entry. */
    protected abstract void load(@NonNull Context context, @NonNull AdData adData);

    /** Adds the server extras keys this adapter cannot load without. */
    public void fillRequiredServerExtras(@NonNull List<String> requiredServerExtras) {
    }

    /** Called by the view: checks the required server extras, then loads. */
    public final void loadBanner(@NonNull Context context, @NonNull AdData adData, @NonNull BannerListener listener) {
        this.adData = adData;
        this.bannerListener = listener;
        List<String> required = new java.util.ArrayList<>();
        fillRequiredServerExtras(required);
        for (String key : required) {
            String value = adData.getServerExtras().get(key);
            if (value == null || value.isEmpty()) {
                notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }
        }
        load(context, adData);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Frees the network's objects; called once from invalidate. */
    protected void onInvalidate() {
    }

    public final void invalidate() {
        if (invalidated) {
            return;
        }
        invalidated = true;
        onInvalidate();
        bannerListener = null;
    }

    public boolean isInvalidated() {
        return invalidated;
    }

    @Nullable
    public AdData getAdData() {
        return adData;
    }

    public void setAdData(@Nullable AdData adData) {
        this.adData = adData;
    }

    /**
     * True when the view counts the impression as the banner goes on screen; an adapter that
     * reports impressions itself (notifyBannerImpression) returns false.
     */
    public boolean isAutomaticImpressionAndClickTrackingEnabled() {
        return true;
    }

    /** True when the adapter times its own load, so the view sets no timeout of its own. */
    public boolean isCustomTimeOutEnabled() {
        return false;
    }

    /** The network's creative ids once the banner is loaded, or null. */
    @Nullable
    public AdCreativeIdBundle getAdCreativeIdBundle() {
        return null;
    }

    @Nullable
    public String getTierName() {
        return adData != null ? adData.getTierName() : null;
    }

    public void notifyBannerLoaded(@Nullable View view) {
        if (bannerListener != null) {
            bannerListener.onBannerLoaded(this, view);
        }
    }

    public void notifyBannerFailed(@NonNull MiteZaErrorCode errorCode) {
        if (bannerListener != null) {
            bannerListener.onBannerFailed(this, errorCode);
        }
    }

    public void notifyBannerClicked() {
        if (bannerListener != null) {
            bannerListener.onBannerClicked(this);
        }
    }

    public void notifyBannerExpanded() {
        if (bannerListener != null) {
            bannerListener.onBannerExpanded(this);
        }
    }

    public void notifyBannerImpression() {
        if (bannerListener != null) {
            bannerListener.onBannerImpression(this);
        }
    }

    public void notifyLeaveApplication() {
        if (bannerListener != null) {
            bannerListener.onBannerLeftApplication(this);
        }
    }

    public void notifyBannerCollapsed() {
        if (bannerListener != null) {
            bannerListener.onBannerCollapsed(this);
        }
    }
}
