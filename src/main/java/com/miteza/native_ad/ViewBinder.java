/*
 * Holds an immutable set of layout, view and style resource ids, plus a few texts, flags and a
 * corner radius, that a native ad renderer reads. The nested Builder takes the layout id in its
 * constructor and every other value through chained setters that return the same builder. build
 * copies every value into a new ViewBinder through the private constructor. Values never set keep
 * Java defaults: 0 for ids, styles, colours and the radius, null for texts, false for the flags.
 * The extras map is copied at build time and wrapped read-only, so one builder can produce several
 * independent binders.
 */
package com.miteza.native_ad;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The view ids, styles and texts a native ad renderer fills its layout from. Built once through
 * {@link Builder}; the extras map network-specific keys to view ids.
 */
public class ViewBinder {

    /**
     * The only value the Builder demands up front; every other field may stay at its default.
     */
    private final int layoutId;
    private final int headerId;
    /**
     * Null unless the builder's headerText was called; nothing here checks it.
     */
    private final String headerText;
    private final int headerStyle;
    private final int headerIconDrawable;
    private final int headerIconViewId;
    private final int reportIconDrawableRes;
    private final int reportIconViewId;
    private final int nativeAdLayoutId;
    private final int nativeRootId;
    private final int backgroundColor;
    private final int topControlBackgroundColor;
    private final int privacyInformationIconImageId;
    private final int iconImageId;
    private final int defaultIconImageDrawableId;
    /**
     * The only float field; 0f when the builder never set it.
     */
    private final float iconCornerRadius;
    private final int mainImageId;
    private final int titleId;
    private final int titleStyleId;
    /**
     * Null unless titleDefaultText was called on the builder.
     */
    private final String titleDefaultText;
    private final int subtitleId;
    private final int subtitleStyleId;
    private final String subtitleText;
    private final int textId;
    private final int textStyleId;
    private final int ratingTextId;
    private final int ratingTextStyleId;
    private final int callToActionId;
    private final int callToActionStyleId;
    private final int callToActionDrawableId;
    /**
     * False unless setIsDoubleNativeRenderer(true) was called.
     */
    private final boolean isDoubleNativeRenderer;
    private final int topControlId;
    private final boolean isDoubleSubtitleEnabled;
    /**
     * A read-only view over a private copy; a put through getExtras throws
     * UnsupportedOperationException.
     */
    @NonNull
    private final Map<String, Integer> extras;

    /**
     * Private, so Builder.build is the only way in. A new field needs a builder field, a setter, a
     * copy line here and a getter; a missing copy line leaves it silently at its default.
     */
    private ViewBinder(@NonNull Builder builder) {
        this.layoutId = builder.layoutId;
        this.headerId = builder.headerId;
        this.headerText = builder.headerText;
        this.headerStyle = builder.headerStyle;
        this.headerIconDrawable = builder.headerIconDrawable;
        this.headerIconViewId = builder.headerIconViewId;
        this.reportIconDrawableRes = builder.reportIconDrawableRes;
        this.reportIconViewId = builder.reportIconViewId;
        this.nativeAdLayoutId = builder.nativeAdLayoutId;
        this.nativeRootId = builder.nativeRootId;
        this.backgroundColor = builder.backgroundColor;
        this.topControlBackgroundColor = builder.topControlBackgroundColor;
        this.privacyInformationIconImageId = builder.privacyInformationIconImageId;
        this.iconImageId = builder.iconImageId;
        this.defaultIconImageDrawableId = builder.defaultIconImageDrawableId;
        this.iconCornerRadius = builder.iconCornerRadius;
        this.mainImageId = builder.mainImageId;
        this.titleId = builder.titleId;
        this.titleStyleId = builder.titleStyleId;
        this.titleDefaultText = builder.titleDefaultText;
        this.subtitleId = builder.subtitleId;
        this.subtitleStyleId = builder.subtitleStyleId;
        this.subtitleText = builder.subtitleText;
        this.textId = builder.textId;
        this.textStyleId = builder.textStyleId;
        this.ratingTextId = builder.ratingTextId;
        this.ratingTextStyleId = builder.ratingTextStyleId;
        this.callToActionId = builder.callToActionId;
        this.callToActionStyleId = builder.callToActionStyleId;
        this.callToActionDrawableId = builder.callToActionDrawableId;
        this.isDoubleNativeRenderer = builder.isDoubleNativeRenderer;
        this.topControlId = builder.topControlId;
        this.isDoubleSubtitleEnabled = builder.isDoubleSubtitleEnabled;
        // Copies before wrapping; without the copy, a later addExtra on the same builder would
        // show through the read-only view.
        this.extras = Collections.unmodifiableMap(new HashMap<>(builder.extras));
    }

    /**
     * Fixed by the Builder constructor; no setter can change it.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * May be null.
     */
    public String getHeaderText() {
        return headerText;
    }

    public int getHeaderStyle() {
        return headerStyle;
    }

    public int getHeaderIconDrawable() {
        return headerIconDrawable;
    }

    public int getHeaderIconViewId() {
        return headerIconViewId;
    }

    public int getReportIconDrawableRes() {
        return reportIconDrawableRes;
    }

    public int getReportIconViewId() {
        return reportIconViewId;
    }

    /**
     * Independent of getLayoutId: the builder sets each through its own call, and nothing ties
     * them.
     */
    public int getNativeAdLayoutId() {
        return nativeAdLayoutId;
    }

    public int getNativeRootId() {
        return nativeRootId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTopControlBackgroundColor() {
        return topControlBackgroundColor;
    }

    public int getPrivacyInformationIconImageId() {
        return privacyInformationIconImageId;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    /**
     * Set through Builder.defaultIconDrawableId, whose name differs from this field's.
     */
    public int getDefaultIconImageDrawableId() {
        return defaultIconImageDrawableId;
    }

    /**
     * Returned as stored; this class applies no unit conversion or range check.
     */
    public float getIconCornerRadius() {
        return iconCornerRadius;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTitleStyleId() {
        return titleStyleId;
    }

    /**
     * May be null.
     */
    public String getTitleDefaultText() {
        return titleDefaultText;
    }

    public int getSubtitleId() {
        return subtitleId;
    }

    public int getSubtitleStyleId() {
        return subtitleStyleId;
    }

    /**
     * Set through Builder.setSubtitleText; null by default.
     */
    public String getSubtitleText() {
        return subtitleText;
    }

    public int getTextId() {
        return textId;
    }

    public int getTextStyleId() {
        return textStyleId;
    }

    public int getRatingTextId() {
        return ratingTextId;
    }

    public int getRatingTextStyleId() {
        return ratingTextStyleId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getCallToActionStyleId() {
        return callToActionStyleId;
    }

    public int getCallToActionDrawableId() {
        return callToActionDrawableId;
    }

    /**
     * False unless the builder turned it on.
     */
    public boolean isDoubleNativeRenderer() {
        return isDoubleNativeRenderer;
    }

    /**
     * Set through Builder.setTopControlId; 0 when never set.
     */
    public int getTopControlId() {
        return topControlId;
    }

    /**
     * False unless the builder turned it on.
     */
    public boolean isDoubleSubtitleEnabled() {
        return isDoubleSubtitleEnabled;
    }

    /**
     * Returns the same read-only map on every call. A key never added gives null, and unboxing
     * that into an int throws NullPointerException.
     */
    @NonNull
    public Map<String, Integer> getExtras() {
        return extras;
    }

    /**
     * Holds no lock, so one builder should be filled from a single thread. It stays usable after
     * build, and each build takes its own snapshot.
     */
    public static class Builder {

        /**
         * Final, so a binder for another layout needs a new Builder.
         */
        private final int layoutId;
        private int headerId;
        private String headerText;
        private int headerStyle;
        private int headerIconDrawable;
        private int headerIconViewId;
        private int reportIconDrawableRes;
        private int reportIconViewId;
        private int nativeAdLayoutId;
        private int nativeRootId;
        private int backgroundColor;
        private int topControlBackgroundColor;
        private int privacyInformationIconImageId;
        private int iconImageId;
        private int defaultIconImageDrawableId;
        private float iconCornerRadius;
        private int mainImageId;
        private int titleId;
        private int titleStyleId;
        private String titleDefaultText;
        private int subtitleId;
        private int subtitleStyleId;
        private String subtitleText;
        private int textId;
        private int textStyleId;
        private int ratingTextId;
        private int ratingTextStyleId;
        private int callToActionId;
        private int callToActionStyleId;
        private int callToActionDrawableId;
        private boolean isDoubleNativeRenderer;
        private int topControlId;
        private boolean isDoubleSubtitleEnabled;
        /**
         * Mutable until build copies it; a repeated key keeps only the last id.
         */
        @NonNull
        private final Map<String, Integer> extras = new HashMap<>();

        /**
         * Every other value starts at its Java default until a setter runs.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Setters overwrite: calling one twice keeps the last value. They are final, so a subclass
         * cannot change what they store.
         */
        @NonNull
        public final Builder headerId(final int headerId) {
            this.headerId = headerId;
            return this;
        }

        @NonNull
        public final Builder headerText(final String headerText) {
            this.headerText = headerText;
            return this;
        }

        @NonNull
        public final Builder headerStyle(final int headerStyle) {
            this.headerStyle = headerStyle;
            return this;
        }

        @NonNull
        public final Builder headerIconDrawable(final int headerIconDrawable) {
            this.headerIconDrawable = headerIconDrawable;
            return this;
        }

        @NonNull
        public final Builder headerIconViewId(final int headerIconViewId) {
            this.headerIconViewId = headerIconViewId;
            return this;
        }

        /**
         * The set-prefixed setters behave exactly like the unprefixed ones: they store the value
         * and return this builder.
         */
        @NonNull
        public final Builder setReportIconDrawableRes(final int reportIconDrawableRes) {
            this.reportIconDrawableRes = reportIconDrawableRes;
            return this;
        }

        @NonNull
        public final Builder setReportIconViewId(final int reportIconViewId) {
            this.reportIconViewId = reportIconViewId;
            return this;
        }

        @NonNull
        public final Builder nativeAdLayoutId(final int nativeAdLayoutId) {
            this.nativeAdLayoutId = nativeAdLayoutId;
            return this;
        }

        @NonNull
        public final Builder nativeRootId(final int nativeRootId) {
            this.nativeRootId = nativeRootId;
            return this;
        }

        @NonNull
        public final Builder backgroundColor(final int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @NonNull
        public final Builder topControlBackgroundColor(final int topControlBackgroundColor) {
            this.topControlBackgroundColor = topControlBackgroundColor;
            return this;
        }

        @NonNull
        public final Builder privacyInformationIconImageId(final int privacyInformationIconImageId) {
            this.privacyInformationIconImageId = privacyInformationIconImageId;
            return this;
        }

        @NonNull
        public final Builder iconImageId(final int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        /**
         * Stores into defaultIconImageDrawableId, read back through getDefaultIconImageDrawableId.
         */
        @NonNull
        public final Builder defaultIconDrawableId(final int defaultIconImageDrawableId) {
            this.defaultIconImageDrawableId = defaultIconImageDrawableId;
            return this;
        }

        /**
         * No range check: a negative radius is stored as given.
         */
        @NonNull
        public final Builder iconCornerRadius(final float iconCornerRadius) {
            this.iconCornerRadius = iconCornerRadius;
            return this;
        }

        @NonNull
        public final Builder mainImageId(final int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        @NonNull
        public final Builder titleId(final int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder titleStyleId(final int titleStyleId) {
            this.titleStyleId = titleStyleId;
            return this;
        }

        /**
         * Accepts null, which is also the default.
         */
        @NonNull
        public final Builder titleDefaultText(final String titleDefaultText) {
            this.titleDefaultText = titleDefaultText;
            return this;
        }

        @NonNull
        public final Builder subtitleId(final int subtitleId) {
            this.subtitleId = subtitleId;
            return this;
        }

        @NonNull
        public final Builder subtitleStyleId(final int subtitleStyleId) {
            this.subtitleStyleId = subtitleStyleId;
            return this;
        }

        /**
         * Fills subtitleText, read back through getSubtitleText.
         */
        @NonNull
        public final Builder setSubtitleText(final String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        @NonNull
        public final Builder textId(final int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public final Builder textStyleId(final int textStyleId) {
            this.textStyleId = textStyleId;
            return this;
        }

        @NonNull
        public final Builder ratingTextId(final int ratingTextId) {
            this.ratingTextId = ratingTextId;
            return this;
        }

        @NonNull
        public final Builder ratingTextStyleId(final int ratingTextStyleId) {
            this.ratingTextStyleId = ratingTextStyleId;
            return this;
        }

        @NonNull
        public final Builder callToActionId(final int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final Builder callToActionStyleId(final int callToActionStyleId) {
            this.callToActionStyleId = callToActionStyleId;
            return this;
        }

        @NonNull
        public final Builder callToActionDrawableId(final int callToActionDrawableId) {
            this.callToActionDrawableId = callToActionDrawableId;
            return this;
        }

        /**
         * Fills isDoubleNativeRenderer; not calling it leaves false.
         */
        @NonNull
        public final Builder setIsDoubleNativeRenderer(final boolean isDoubleNativeRenderer) {
            this.isDoubleNativeRenderer = isDoubleNativeRenderer;
            return this;
        }

        @NonNull
        public final Builder setTopControlId(final int topControlId) {
            this.topControlId = topControlId;
            return this;
        }

        @NonNull
        public final Builder setIsDoubleSubtitleEnabled(final boolean isDoubleSubtitleEnabled) {
            this.isDoubleSubtitleEnabled = isDoubleSubtitleEnabled;
            return this;
        }

        /**
         * The id is boxed into the map. A repeated key replaces the earlier id, e.g. addExtra("k",
         * 1) then addExtra("k", 2) leaves 2.
         */
        @NonNull
        public final Builder addExtra(final String key, final int resId) {
            this.extras.put(key, resId);
            return this;
        }

        /**
         * Can be called more than once. Each binder gets its own copy of the extras, and the
         * builder keeps its state for the next call.
         */
        @NonNull
        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
