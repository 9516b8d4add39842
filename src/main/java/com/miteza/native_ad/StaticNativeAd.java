package com.miteza.native_ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A native ad made of plain assets (texts, icon, main image, rating) that a renderer puts into its
 * own layout. The network adapter sets the assets before notifyAdLoaded.
 */
public abstract class StaticNativeAd extends BaseNativeAd implements ImpressionInterface {

    @Nullable
    private String title;
    @Nullable
    private String text;
    @Nullable
    private String callToAction;
    @Nullable
    private String iconImageUrl;
    @Nullable
    private String mainImageUrl;
    @Nullable
    private Double starRating;
    private boolean impressionRecorded;

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(@Nullable String callToAction) {
        this.callToAction = callToAction;
    }

    @Nullable
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(@Nullable String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    @Nullable
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(@Nullable String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    /** The store rating, 0..5, or null when the network gives none. */
    @Nullable
    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(@Nullable Double starRating) {
        this.starRating = starRating;
    }

    /** Networks that count impressions themselves override this to report them. */
    @Override
    public void recordImpression(@NonNull View view) {
    }

    @Override
    public boolean isImpressionRecorded() {
        return impressionRecorded;
    }

    @Override
    public void setImpressionRecorded() {
        impressionRecorded = true;
    }
}
