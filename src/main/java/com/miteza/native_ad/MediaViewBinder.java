/*
 * Holds the layout, view, style and drawable resource ids and the texts that a video native ad
 * renderer reads when it inflates and fills its layout. A Builder collects the values through
 * chained setters, starting from the required main layout id. build() copies every field into a
 * new binder. The binder's getters then return those copies unchanged, and the extras map carries
 * further named resource ids beyond the fixed fields. A binder never changes after construction,
 * so one instance can be shared by every ad a renderer binds.
 */
package com.miteza.native_ad;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The view ids, styles, drawables and texts a video native ad renderer fills its layout from:
 * the media layout the video plays in, the header, the call to action and the overlay (call to
 * action and hint) shown over the video when it ends. Built once through {@link Builder}.
 */
public class MediaViewBinder {

    /**
     * The layout resource to inflate; it is the one value the Builder constructor requires.
     */
    private final int mainLayoutId;
    /**
     * Id of the root view inside the inflated layout; 0 when the builder left it unset.
     */
    private final int nativeRootId;
    private final int mediaLayoutId;
    /**
     * Header view id together with its text and style; the text stays null unless headerText was
     * called.
     */
    private final int headerId;
    private final String headerText;
    private final int headerStyleId;
    /**
     * The header icon view and the drawable meant for it; each is 0 unless set.
     */
    private final int headerIconId;
    private final int headerIconDrawableId;
    /**
     * Icon view id and the drawable named as its default, both 0 when unset.
     */
    private final int iconImageId;
    private final int iconDefaultDrawableId;
    private final int titleId;
    private final int textId;
    /**
     * Subtitle view, text and style; like the header text, the subtitle text may be null.
     */
    private final int subtitleId;
    private final String subtitleText;
    private final int subtitleStyleId;
    private final int privacyInformationIconImageId;
    /**
     * Call-to-action view id with its style and drawable resources.
     */
    private final int callToActionId;
    private final int callToActionStyleId;
    private final int callToActionDrawableId;
    @NonNull
    private final String callToActionDefaultText;
    private final int backgroundColor;
    /**
     * View id of the report icon and the drawable resource put in it.
     */
    private final int reportIconViewId;
    private final int reportIconDrawableRes;
    private final int videoPlayDrawableId;
    /**
     * Overlay container id, plus a background resource and a colour value that are stored
     * separately; either may be 0.
     */
    private final int overlayGroupId;
    private final int overlayGroupBackgroundId;
    private final int overlayBackgroundColor;
    /**
     * Overlay call-to-action view, text, style and drawable. Unlike the main call to action, this
     * text has no default and may be null.
     */
    private final int overlayCtaId;
    private final String overlayCtaText;
    private final int overlayCtaStyleId;
    private final int overlayCtaDrawableId;
    /**
     * Overlay hint view, text, style and drawable; the text may be null.
     */
    private final int overlayHintId;
    private final String overlayHintText;
    private final int overlayHintStyleId;
    private final int overlayHintDrawableId;
    /**
     * False unless the builder set it.
     */
    private final boolean isHintDrawableOnTop;
    /**
     * A read-only snapshot taken at construction, so addExtra calls on the builder afterwards
     * leave this binder unchanged.
     */
    @NonNull
    private final Map<String, Integer> extras;

    /**
     * Protected, so binders come from Builder.build or from a subclass. It copies each builder
     * field one to one and takes a snapshot of the extras.
     */
    protected MediaViewBinder(@NonNull Builder builder) {
        this.mainLayoutId = builder.mainLayoutId;
        this.nativeRootId = builder.nativeRootId;
        this.mediaLayoutId = builder.mediaLayoutId;
        this.headerId = builder.headerId;
        this.headerText = builder.headerText;
        this.headerStyleId = builder.headerStyleId;
        this.headerIconId = builder.headerIconId;
        this.headerIconDrawableId = builder.headerIconDrawableId;
        this.iconImageId = builder.iconImageId;
        this.iconDefaultDrawableId = builder.iconDefaultDrawableId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.subtitleId = builder.subtitleId;
        this.subtitleText = builder.subtitleText;
        this.subtitleStyleId = builder.subtitleStyleId;
        this.privacyInformationIconImageId = builder.privacyInformationIconImageId;
        this.callToActionId = builder.callToActionId;
        this.callToActionStyleId = builder.callToActionStyleId;
        this.callToActionDrawableId = builder.callToActionDrawableId;
        this.callToActionDefaultText = builder.callToActionDefaultText;
        this.backgroundColor = builder.backgroundColor;
        this.reportIconViewId = builder.reportIconViewId;
        this.reportIconDrawableRes = builder.reportIconDrawableRes;
        this.videoPlayDrawableId = builder.videoPlayDrawableId;
        this.overlayGroupId = builder.overlayGroupId;
        this.overlayGroupBackgroundId = builder.overlayGroupBackgroundId;
        this.overlayBackgroundColor = builder.overlayBackgroundColor;
        this.overlayCtaId = builder.overlayCtaId;
        this.overlayCtaText = builder.overlayCtaText;
        this.overlayCtaStyleId = builder.overlayCtaStyleId;
        this.overlayCtaDrawableId = builder.overlayCtaDrawableId;
        this.overlayHintId = builder.overlayHintId;
        this.overlayHintText = builder.overlayHintText;
        this.overlayHintStyleId = builder.overlayHintStyleId;
        this.overlayHintDrawableId = builder.overlayHintDrawableId;
        this.isHintDrawableOnTop = builder.isHintDrawableOnTop;
        // Copying into a new HashMap before wrapping is what cuts the link to the builder;
        // unmodifiableMap alone would still show later addExtra calls.
        this.extras = Collections.unmodifiableMap(new HashMap<>(builder.extras));
    }

    /**
     * The getters return the stored values as built and substitute nothing, so an unset id reaches
     * the caller as 0 and an unset text as null.
     */
    public int getMainLayoutId() {
        return mainLayoutId;
    }

    public int getNativeRootId() {
        return nativeRootId;
    }

    public int getMediaLayoutId() {
        return mediaLayoutId;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * Null when headerText was never called, or was called with null.
     */
    public String getHeaderText() {
        return headerText;
    }

    public int getHeaderStyleId() {
        return headerStyleId;
    }

    public int getHeaderIconId() {
        return headerIconId;
    }

    public int getHeaderIconDrawableId() {
        return headerIconDrawableId;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public int getIconDefaultDrawableId() {
        return iconDefaultDrawableId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTextId() {
        return textId;
    }

    public int getSubtitleId() {
        return subtitleId;
    }

    /**
     * Null unless subtitleText was set.
     */
    public String getSubtitleText() {
        return subtitleText;
    }

    public int getSubtitleStyleId() {
        return subtitleStyleId;
    }

    public int getPrivacyInformationIconImageId() {
        return privacyInformationIconImageId;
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
     * At least the empty string, never null.
     */
    @NonNull
    public String getCallToActionDefaultText() {
        return callToActionDefaultText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getReportIconViewId() {
        return reportIconViewId;
    }

    public int getReportIconDrawableRes() {
        return reportIconDrawableRes;
    }

    public int getVideoPlayDrawableId() {
        return videoPlayDrawableId;
    }

    public int getOverlayGroupId() {
        return overlayGroupId;
    }

    public int getOverlayGroupBackgroundId() {
        return overlayGroupBackgroundId;
    }

    public int getOverlayBackgroundColor() {
        return overlayBackgroundColor;
    }

    public int getOverlayCtaId() {
        return overlayCtaId;
    }

    /**
     * May be null; no fallback to the main call-to-action text is applied here.
     */
    public String getOverlayCtaText() {
        return overlayCtaText;
    }

    public int getOverlayCtaStyleId() {
        return overlayCtaStyleId;
    }

    public int getOverlayCtaDrawableId() {
        return overlayCtaDrawableId;
    }

    public int getOverlayHintId() {
        return overlayHintId;
    }

    /**
     * May be null when the builder never set a hint.
     */
    public String getOverlayHintText() {
        return overlayHintText;
    }

    public int getOverlayHintStyleId() {
        return overlayHintStyleId;
    }

    public int getOverlayHintDrawableId() {
        return overlayHintDrawableId;
    }

    public boolean isHintDrawableOnTop() {
        return isHintDrawableOnTop;
    }

    /**
     * The map is unmodifiable: put, remove or clear on it throws UnsupportedOperationException.
     */
    @NonNull
    public Map<String, Integer> getExtras() {
        return extras;
    }

    /** Every id, style, drawable and colour left unset is 0; texts left unset are null (the default call to action is ""). */
    public static class Builder {

        /**
         * Fields start at Java defaults, except the call-to-action text. Each setter simply
         * overwrites its field, so when a setter is called twice the last value wins.
         */
        private int mainLayoutId;
        private int nativeRootId;
        private int mediaLayoutId;
        private int headerId;
        private String headerText;
        private int headerStyleId;
        private int headerIconId;
        private int headerIconDrawableId;
        private int iconImageId;
        private int iconDefaultDrawableId;
        private int titleId;
        private int textId;
        private int subtitleId;
        private String subtitleText;
        private int subtitleStyleId;
        private int privacyInformationIconImageId;
        private int callToActionId;
        private int callToActionStyleId;
        private int callToActionDrawableId;
        @NonNull
        private String callToActionDefaultText = "";
        private int backgroundColor;
        private int reportIconViewId;
        private int reportIconDrawableRes;
        private int videoPlayDrawableId;
        private int overlayGroupId;
        private int overlayGroupBackgroundId;
        private int overlayBackgroundColor;
        private int overlayCtaId;
        private String overlayCtaText;
        private int overlayCtaStyleId;
        private int overlayCtaDrawableId;
        private int overlayHintId;
        private String overlayHintText;
        private int overlayHintStyleId;
        private int overlayHintDrawableId;
        private boolean isHintDrawableOnTop;
        /**
         * The live map that addExtra writes into; each build() copies it.
         */
        @NonNull
        private final Map<String, Integer> extras = new HashMap<>();

        /**
         * The main layout id is the one value a builder must be created with; mainLayoutId can
         * still replace it later.
         */
        public Builder(int mainLayoutId) {
            this.mainLayoutId = mainLayoutId;
        }

        /**
         * Replaces the id given to the constructor.
         */
        @NonNull
        public Builder mainLayoutId(int mainLayoutId) {
            this.mainLayoutId = mainLayoutId;
            return this;
        }

        @NonNull
        public Builder nativeRootId(int nativeRootId) {
            this.nativeRootId = nativeRootId;
            return this;
        }

        @NonNull
        public Builder mediaLayoutId(int mediaLayoutId) {
            this.mediaLayoutId = mediaLayoutId;
            return this;
        }

        @NonNull
        public Builder headerId(int headerId) {
            this.headerId = headerId;
            return this;
        }

        /**
         * Accepts null, which clears a header text set earlier.
         */
        @NonNull
        public Builder headerText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        @NonNull
        public Builder headerStyleId(int headerStyleId) {
            this.headerStyleId = headerStyleId;
            return this;
        }

        @NonNull
        public Builder headerIconId(int headerIconId) {
            this.headerIconId = headerIconId;
            return this;
        }

        @NonNull
        public Builder headerIconDrawableId(int headerIconDrawableId) {
            this.headerIconDrawableId = headerIconDrawableId;
            return this;
        }

        @NonNull
        public Builder iconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        @NonNull
        public Builder iconDefaultDrawableId(int iconDefaultDrawableId) {
            this.iconDefaultDrawableId = iconDefaultDrawableId;
            return this;
        }

        @NonNull
        public Builder titleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public Builder textId(int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public Builder subtitleId(int subtitleId) {
            this.subtitleId = subtitleId;
            return this;
        }

        /**
         * Accepts null, like the other text setters, and then the binder's subtitle text is null.
         */
        @NonNull
        public Builder subtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        @NonNull
        public Builder subtitleStyleId(int subtitleStyleId) {
            this.subtitleStyleId = subtitleStyleId;
            return this;
        }

        @NonNull
        public Builder privacyInformationIconImageId(int privacyInformationIconImageId) {
            this.privacyInformationIconImageId = privacyInformationIconImageId;
            return this;
        }

        @NonNull
        public Builder callToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public Builder callToActionStyleId(int callToActionStyleId) {
            this.callToActionStyleId = callToActionStyleId;
            return this;
        }

        @NonNull
        public Builder callToActionDrawableId(int callToActionDrawableId) {
            this.callToActionDrawableId = callToActionDrawableId;
            return this;
        }

        @NonNull
        public Builder callToActionDefaultText(@NonNull String callToActionDefaultText) {
            this.callToActionDefaultText = callToActionDefaultText;
            return this;
        }

        @NonNull
        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @NonNull
        public Builder reportIconViewId(int reportIconViewId) {
            this.reportIconViewId = reportIconViewId;
            return this;
        }

        @NonNull
        public Builder reportIconDrawableRes(int reportIconDrawableRes) {
            this.reportIconDrawableRes = reportIconDrawableRes;
            return this;
        }

        @NonNull
        public Builder videoPlayDrawableId(int videoPlayDrawableId) {
            this.videoPlayDrawableId = videoPlayDrawableId;
            return this;
        }

        @NonNull
        public Builder overlayGroupId(int overlayGroupId) {
            this.overlayGroupId = overlayGroupId;
            return this;
        }

        @NonNull
        public Builder overlayGroupBackgroundId(int overlayGroupBackgroundId) {
            this.overlayGroupBackgroundId = overlayGroupBackgroundId;
            return this;
        }

        @NonNull
        public Builder overlayBackgroundColor(int overlayBackgroundColor) {
            this.overlayBackgroundColor = overlayBackgroundColor;
            return this;
        }

        @NonNull
        public Builder overlayCtaId(int overlayCtaId) {
            this.overlayCtaId = overlayCtaId;
            return this;
        }

        /**
         * The overlay text is independent of callToActionDefaultText; setting one does not fill
         * the other.
         */
        @NonNull
        public Builder overlayCtaText(String overlayCtaText) {
            this.overlayCtaText = overlayCtaText;
            return this;
        }

        @NonNull
        public Builder overlayCtaStyleId(int overlayCtaStyleId) {
            this.overlayCtaStyleId = overlayCtaStyleId;
            return this;
        }

        @NonNull
        public Builder overlayCtaDrawableId(int overlayCtaDrawableId) {
            this.overlayCtaDrawableId = overlayCtaDrawableId;
            return this;
        }

        @NonNull
        public Builder overlayHintId(int overlayHintId) {
            this.overlayHintId = overlayHintId;
            return this;
        }

        @NonNull
        public Builder overlayHintText(String overlayHintText) {
            this.overlayHintText = overlayHintText;
            return this;
        }

        @NonNull
        public Builder overlayHintStyleId(int overlayHintStyleId) {
            this.overlayHintStyleId = overlayHintStyleId;
            return this;
        }

        @NonNull
        public Builder overlayHintDrawableId(int overlayHintDrawableId) {
            this.overlayHintDrawableId = overlayHintDrawableId;
            return this;
        }

        /**
         * Stored as given; the binder reports it through isHintDrawableOnTop.
         */
        @NonNull
        public Builder isHintDrawableOnTop(boolean isHintDrawableOnTop) {
            this.isHintDrawableOnTop = isHintDrawableOnTop;
            return this;
        }

        /**
         * Putting the same key twice keeps the last resId. Extras added after build() do not reach
         * binders built earlier.
         */
        @NonNull
        public Builder addExtra(@NonNull String key, int resId) {
            this.extras.put(key, resId);
            return this;
        }

        /**
         * Can be called more than once. Each call returns a separate binder with its own copy of
         * the extras, and it shares no mutable state with this builder.
         */
        @NonNull
        public MediaViewBinder build() {
            return new MediaViewBinder(this);
        }
    }
}
