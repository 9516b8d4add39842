/*
 * Collects the layout, view-id, style, drawable, colour, text and flag settings for a native ad's
 * views and turns them into a MiteZaStaticNativeAdRenderer. A caller fills a BuilderBasis through
 * its chaining setters and hands it to NativeRendererBuilder, which keeps its own copy. The
 * builder's setters then change that copy through BuilderBasis's package-level static helpers.
 * build() reads every field of the copy through the static getters into a ViewBinder.Builder,
 * builds the ViewBinder and wraps it in a new renderer. Fields never set keep Java defaults (0,
 * null, false, 0.0f) and reach the binder unchanged.
 */
package co.milavia.bricks.ads.miteza.nativead.renderers.builders;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.common.interfaces.IBaseNativeAd;
import com.common.interfaces.NativeAdRenderer;
import com.miteza.native_ad.MiteZaStaticNativeAdRenderer;
import com.miteza.native_ad.ViewBinder;

/**
 * Each build() call makes a fresh ViewBinder and renderer from the copy's state at that moment. A
 * setter called between two builds therefore changes only the renderers built after it.
 */
public class NativeRendererBuilder {

    /**
     * This copy is owned by the builder. Every setter and getter in this class targets it, so the
     * BuilderBasis the caller passed in is never read or written again after construction.
     */
    private BuilderBasis basis;

    /**
     * Cloning detaches this builder from the caller's object. For example, if the caller sets
     * titleViewId to 10, constructs the builder and then sets it to 20 on its own basis, build()
     * still passes 10 to titleId. A null argument throws NullPointerException at the clone call.
     */
    public NativeRendererBuilder(BuilderBasis basis) {
        this.basis = basis.clone();
    }

    /**
     * prepareBinder() is an overridable call, so a subclass's version of it is the one whose
     * settings end up in the ViewBinder built here.
     */
    public NativeAdRenderer<?> build() {
        ViewBinder binder = prepareBinder().build();
        return new MiteZaStaticNativeAdRenderer(binder);
    }

    /**
     * Maps each BuilderBasis field to one ViewBinder.Builder call: the layout goes to the
     * constructor and every other field is chained after it. The method is protected and returns
     * the builder before build(), so an override can chain further calls and build() will use
     * them. A new BuilderBasis field reaches the binder only if it is read here and copied in the
     * copy constructor.
     */
    protected ViewBinder.Builder prepareBinder() {
        return new ViewBinder.Builder(BuilderBasis.getNativeAdLayout(basis))
                .headerId(BuilderBasis.getHeaderViewId(basis))
                .headerText(BuilderBasis.getHeaderText(basis))
                .headerStyle(BuilderBasis.getHeaderStyleId(basis))
                .headerIconDrawable(BuilderBasis.getHeaderIconDrawableId(basis))
                .headerIconViewId(BuilderBasis.getHeaderIconViewId(basis))
                .setReportIconDrawableRes(BuilderBasis.getReportIconDrawableRes(basis))
                .setReportIconViewId(BuilderBasis.getReportIconViewId(basis))
                .nativeAdLayoutId(BuilderBasis.getAdLayoutId(basis))
                .nativeRootId(BuilderBasis.getNativeRootViewId(basis))
                .backgroundColor(BuilderBasis.getBackgroundColor(basis))
                .topControlBackgroundColor(BuilderBasis.getTopControlBackgroundColor(basis))
                .privacyInformationIconImageId(BuilderBasis.getPrivacyIconViewId(basis))
                .iconImageId(BuilderBasis.getIconViewId(basis))
                .defaultIconDrawableId(BuilderBasis.getIconDefaultDrawableId(basis))
                .iconCornerRadius(BuilderBasis.getIconCornerRadius(basis))
                .titleId(BuilderBasis.getTitleViewId(basis))
                .titleStyleId(BuilderBasis.getTitleStyleId(basis))
                .titleDefaultText(BuilderBasis.getTitleDefaultText(basis))
                .subtitleId(BuilderBasis.getSubtitleViewId(basis))
                .subtitleStyleId(BuilderBasis.getSubtitleStyleId(basis))
                .setSubtitleText(BuilderBasis.getSubtitleText(basis))
                .textId(BuilderBasis.getTextViewId(basis))
                .textStyleId(BuilderBasis.getTextStyleId(basis))
                .ratingTextId(BuilderBasis.getRatingTextViewId(basis))
                .ratingTextStyleId(BuilderBasis.getRatingTextStyleId(basis))
                .callToActionId(BuilderBasis.getCallToActionViewId(basis))
                .callToActionStyleId(BuilderBasis.getCallToActionStyleId(basis))
                .callToActionDrawableId(BuilderBasis.getCallToActionDrawableId(basis))
                .setIsDoubleNativeRenderer(BuilderBasis.isDoubleNativeRenderer(basis))
                .setTopControlId(BuilderBasis.getTopControlId(basis))
                .setIsDoubleSubtitleEnabled(BuilderBasis.isDoubleSubtitleEnabled(basis));
    }

    /**
     * This setter and the outer setters below it write into the builder's private copy through the
     * static "2" helpers and return nothing, so they cannot be chained. They only affect renderers
     * built after the call.
     */
    public void setAdLayoutId(@IdRes int adLayoutId) {
        BuilderBasis.setAdLayoutId2(basis, adLayoutId);
    }

    public void setCallToActionId(@IdRes int callToActionId) {
        BuilderBasis.setCallToActionViewId2(basis, callToActionId);
    }

    public void setDefaultIconId(@DrawableRes int defaultIconId) {
        BuilderBasis.setIconDefaultDrawableId2(basis, defaultIconId);
    }

    public void setIconImageId(@IdRes int iconImageId) {
        BuilderBasis.setIconViewId2(basis, iconImageId);
    }

    /**
     * Reads from the private copy, so it reflects any later setNativeAdLayout call rather than the
     * value in the caller's original basis.
     */
    @LayoutRes
    public int getNativeAdLayout() {
        return BuilderBasis.getNativeAdLayout(basis);
    }

    public void setNativeAdLayout(@LayoutRes int nativeAdLayout) {
        BuilderBasis.setNativeAdLayout2(basis, nativeAdLayout);
    }

    public void setPrivacyIconId(@IdRes int privacyIconId) {
        BuilderBasis.setPrivacyIconViewId2(basis, privacyIconId);
    }

    public void setSubtitleViewId(@IdRes int subtitleViewId) {
        BuilderBasis.setSubtitleViewId2(basis, subtitleViewId);
    }

    public void setTextViewId(@IdRes int textViewId) {
        BuilderBasis.setTextViewId2(basis, textViewId);
    }

    /**
     * A null value is stored as given and passed on to titleDefaultText in prepareBinder().
     */
    public void setTitleDefaultText(String titleDefaultText) {
        BuilderBasis.setTitleDefaultText2(basis, titleDefaultText);
    }

    public void setTitleViewId(@IdRes int titleViewId) {
        BuilderBasis.setTitleViewId2(basis, titleViewId);
    }

    /**
     * A mutable holder for every setting the binder needs. Public instance setters return this for
     * configuring an instance before it is handed to NativeRendererBuilder. The package-level
     * static getters and "2" setters take the instance as an argument, and they are how the outer
     * class reaches the fields.
     */
    public static class BuilderBasis implements Cloneable {

        /**
         * The layout resource passed to the ViewBinder.Builder constructor, distinct from
         * adLayoutId below, which is passed to nativeAdLayoutId.
         */
        @LayoutRes
        private int nativeAdLayout;
        @IdRes
        private int adLayoutId;
        @IdRes
        private int headerViewId;
        private String headerText;
        @StyleRes
        private int headerStyleId;
        @IdRes
        private int headerIconViewId;
        @DrawableRes
        private int headerIconDrawableId;
        @DrawableRes
        private int reportIconDrawableRes;
        @IdRes
        private int reportIconViewId;

        @IdRes
        private int privacyIconViewId;
        @IdRes
        private int iconViewId;
        @DrawableRes
        private int iconDefaultDrawableId;
        /**
         * Stored and forwarded as a plain float with no unit or range check. It stays 0.0f when
         * never set.
         */
        private float iconCornerRadius;

        @IdRes
        private int nativeRootViewId;
        /**
         * A packed ARGB colour int. Left unset it is 0, which as a colour int is fully
         * transparent.
         */
        @ColorInt
        private int backgroundColor;
        @ColorInt
        private int topControlBackgroundColor;

        @IdRes
        private int titleViewId;
        @StyleRes
        private int titleStyleId;
        private String titleDefaultText;

        @IdRes
        private int subtitleViewId;
        @StyleRes
        private int subtitleStyleId;
        private String subtitleText;

        @IdRes
        private int textViewId;
        @StyleRes
        private int textStyleId;

        @IdRes
        private int ratingTextViewId;
        @StyleRes
        private int ratingTextStyleId;

        @IdRes
        private int callToActionViewId;
        @StyleRes
        private int callToActionStyleId;
        @DrawableRes
        private int callToActionDrawableId;

        /**
         * This flag is forwarded to setIsDoubleNativeRenderer. topControlId and
         * topControlBackgroundColor are forwarded separately, and the shown code does not tie
         * their values to this flag.
         */
        private boolean isDoubleNativeRenderer;
        @IdRes
        private int topControlId;

        /**
         * This is read through isDoubleSubtitleEnabled(BuilderBasis) and written through the
         * chaining setter setIsDoubleSubtitleEnabled(boolean).
         */
        private boolean isDoubleSubtitleEnabled;

        /**
         * Leaves every field at its Java default until the chaining setters fill it in.
         */
        public BuilderBasis() {
        }

        /**
         * Copies all 32 fields one by one. Strings are shared references, but Java strings are
         * immutable, so the copy still changes independently of its source. A new field must be
         * added here, or clones and every NativeRendererBuilder will silently drop it.
         */
        public BuilderBasis(final BuilderBasis basis) {
            this.nativeAdLayout = basis.nativeAdLayout;
            this.adLayoutId = basis.adLayoutId;
            this.headerViewId = basis.headerViewId;
            this.headerText = basis.headerText;
            this.headerStyleId = basis.headerStyleId;
            this.headerIconViewId = basis.headerIconViewId;
            this.headerIconDrawableId = basis.headerIconDrawableId;
            this.reportIconDrawableRes = basis.reportIconDrawableRes;
            this.reportIconViewId = basis.reportIconViewId;
            this.privacyIconViewId = basis.privacyIconViewId;
            this.iconViewId = basis.iconViewId;
            this.iconDefaultDrawableId = basis.iconDefaultDrawableId;
            this.iconCornerRadius = basis.iconCornerRadius;
            this.nativeRootViewId = basis.nativeRootViewId;
            this.backgroundColor = basis.backgroundColor;
            this.topControlBackgroundColor = basis.topControlBackgroundColor;
            this.titleViewId = basis.titleViewId;
            this.titleStyleId = basis.titleStyleId;
            this.titleDefaultText = basis.titleDefaultText;
            this.subtitleViewId = basis.subtitleViewId;
            this.subtitleStyleId = basis.subtitleStyleId;
            this.subtitleText = basis.subtitleText;
            this.textViewId = basis.textViewId;
            this.textStyleId = basis.textStyleId;
            this.ratingTextViewId = basis.ratingTextViewId;
            this.ratingTextStyleId = basis.ratingTextStyleId;
            this.callToActionViewId = basis.callToActionViewId;
            this.callToActionStyleId = basis.callToActionStyleId;
            this.callToActionDrawableId = basis.callToActionDrawableId;
            this.isDoubleNativeRenderer = basis.isDoubleNativeRenderer;
            this.topControlId = basis.topControlId;
            this.isDoubleSubtitleEnabled = basis.isDoubleSubtitleEnabled;
        }

        /**
         * Overrides Object.clone with the copy constructor instead of super.clone(). It never
         * throws CloneNotSupportedException, and its covariant return type means the constructor
         * above needs no cast.
         */
        @NonNull
        @Override
        protected BuilderBasis clone() {
            return new BuilderBasis(this);
        }

        /**
         * The static getters are package-private and take the instance explicitly. prepareBinder()
         * uses them to read each field. Passing null throws NullPointerException on the field
         * access.
         */
        static int getTextViewId(BuilderBasis basis) {
            return basis.textViewId;
        }

        static String getTitleDefaultText(BuilderBasis basis) {
            return basis.titleDefaultText;
        }

        static int getTitleStyleId(BuilderBasis basis) {
            return basis.titleStyleId;
        }

        static int getTitleViewId(BuilderBasis basis) {
            return basis.titleViewId;
        }

        static int getTopControlBackgroundColor(BuilderBasis basis) {
            return basis.topControlBackgroundColor;
        }

        static int getTopControlId(BuilderBasis basis) {
            return basis.topControlId;
        }

        /**
         * Performs the same write as the public setAdLayoutId but returns nothing.
         * NativeRendererBuilder calls it on its private copy.
         */
        static void setAdLayoutId2(BuilderBasis basis, int adLayoutId) {
            basis.adLayoutId = adLayoutId;
        }

        /**
         * Used by NativeRendererBuilder.setCallToActionId. This one and each "2" helper below
         * assigns the argument with no validation.
         */
        static void setCallToActionViewId2(BuilderBasis basis, int callToActionViewId) {
            basis.callToActionViewId = callToActionViewId;
        }

        static void setIconDefaultDrawableId2(BuilderBasis basis, int iconDefaultDrawableId) {
            basis.iconDefaultDrawableId = iconDefaultDrawableId;
        }

        static void setIconViewId2(BuilderBasis basis, int iconViewId) {
            basis.iconViewId = iconViewId;
        }

        /**
         * The value written here is the one the next prepareBinder() passes to the
         * ViewBinder.Builder constructor.
         */
        static void setNativeAdLayout2(BuilderBasis basis, int nativeAdLayout) {
            basis.nativeAdLayout = nativeAdLayout;
        }

        static void setPrivacyIconViewId2(BuilderBasis basis, int privacyIconViewId) {
            basis.privacyIconViewId = privacyIconViewId;
        }

        static void setSubtitleViewId2(BuilderBasis basis, int subtitleViewId) {
            basis.subtitleViewId = subtitleViewId;
        }

        static void setTextViewId2(BuilderBasis basis, int textViewId) {
            basis.textViewId = textViewId;
        }

        /**
         * Null is accepted and stored, and it is forwarded to the binder later.
         */
        static void setTitleDefaultText2(BuilderBasis basis, String titleDefaultText) {
            basis.titleDefaultText = titleDefaultText;
        }

        static void setTitleViewId2(BuilderBasis basis, int titleViewId) {
            basis.titleViewId = titleViewId;
        }

        /**
         * Returns the id forwarded to nativeAdLayoutId, not the layout resource returned by
         * getNativeAdLayout.
         */
        static int getAdLayoutId(BuilderBasis basis) {
            return basis.adLayoutId;
        }

        static int getBackgroundColor(BuilderBasis basis) {
            return basis.backgroundColor;
        }

        static int getCallToActionDrawableId(BuilderBasis basis) {
            return basis.callToActionDrawableId;
        }

        static int getCallToActionStyleId(BuilderBasis basis) {
            return basis.callToActionStyleId;
        }

        static int getCallToActionViewId(BuilderBasis basis) {
            return basis.callToActionViewId;
        }

        static int getHeaderIconDrawableId(BuilderBasis basis) {
            return basis.headerIconDrawableId;
        }

        static int getHeaderIconViewId(BuilderBasis basis) {
            return basis.headerIconViewId;
        }

        static int getHeaderStyleId(BuilderBasis basis) {
            return basis.headerStyleId;
        }

        static String getHeaderText(BuilderBasis basis) {
            return basis.headerText;
        }

        static int getHeaderViewId(BuilderBasis basis) {
            return basis.headerViewId;
        }

        /**
         * Returns a float, so prepareBinder() forwards the radius to iconCornerRadius without
         * conversion.
         */
        static float getIconCornerRadius(BuilderBasis basis) {
            return basis.iconCornerRadius;
        }

        static int getIconDefaultDrawableId(BuilderBasis basis) {
            return basis.iconDefaultDrawableId;
        }

        static int getIconViewId(BuilderBasis basis) {
            return basis.iconViewId;
        }

        /**
         * The boolean getters return false for a basis whose flag was never set.
         */
        static boolean isDoubleNativeRenderer(BuilderBasis basis) {
            return basis.isDoubleNativeRenderer;
        }

        static boolean isDoubleSubtitleEnabled(BuilderBasis basis) {
            return basis.isDoubleSubtitleEnabled;
        }

        /**
         * Read by both the outer getNativeAdLayout() and prepareBinder(), so both see the same
         * stored value.
         */
        static int getNativeAdLayout(BuilderBasis basis) {
            return basis.nativeAdLayout;
        }

        static int getNativeRootViewId(BuilderBasis basis) {
            return basis.nativeRootViewId;
        }

        static int getPrivacyIconViewId(BuilderBasis basis) {
            return basis.privacyIconViewId;
        }

        static int getRatingTextStyleId(BuilderBasis basis) {
            return basis.ratingTextStyleId;
        }

        static int getRatingTextViewId(BuilderBasis basis) {
            return basis.ratingTextViewId;
        }

        /**
         * Forwarded to setReportIconDrawableRes; the shown code applies no default when it is 0.
         */
        static int getReportIconDrawableRes(BuilderBasis basis) {
            return basis.reportIconDrawableRes;
        }

        static int getReportIconViewId(BuilderBasis basis) {
            return basis.reportIconViewId;
        }

        static int getSubtitleStyleId(BuilderBasis basis) {
            return basis.subtitleStyleId;
        }

        /**
         * May return null when setSubtitleText was never called or was given null.
         */
        static String getSubtitleText(BuilderBasis basis) {
            return basis.subtitleText;
        }

        static int getSubtitleViewId(BuilderBasis basis) {
            return basis.subtitleViewId;
        }

        static int getTextStyleId(BuilderBasis basis) {
            return basis.textStyleId;
        }

        /**
         * This sets the flag and returns this for chaining like the other public setters.
         */
        public BuilderBasis setIsDoubleSubtitleEnabled(boolean isDoubleSubtitleEnabled) {
            this.isDoubleSubtitleEnabled = isDoubleSubtitleEnabled;
            return this;
        }

        /**
         * The public setters return this so a configuration reads as one expression, for example
         * new BuilderBasis().setNativeAdLayout(layout).setTitleViewId(id). None of them validates
         * its argument, and calling one again overwrites the earlier value.
         */
        public BuilderBasis setAdLayoutId(int adLayoutId) {
            this.adLayoutId = adLayoutId;
            return this;
        }

        /**
         * Takes a packed ARGB colour int, not a colour resource id. A resource id here would be
         * stored and forwarded as if it were a colour.
         */
        public BuilderBasis setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BuilderBasis setCallToActionDrawableId(@DrawableRes int callToActionDrawableId) {
            this.callToActionDrawableId = callToActionDrawableId;
            return this;
        }

        public BuilderBasis setCallToActionStyleId(@StyleRes int callToActionStyleId) {
            this.callToActionStyleId = callToActionStyleId;
            return this;
        }

        public BuilderBasis setCallToActionViewId(@IdRes int callToActionViewId) {
            this.callToActionViewId = callToActionViewId;
            return this;
        }

        public BuilderBasis setHeaderIconDrawableId(@DrawableRes int headerIconDrawableId) {
            this.headerIconDrawableId = headerIconDrawableId;
            return this;
        }

        public BuilderBasis setHeaderIconViewId(@IdRes int headerIconViewId) {
            this.headerIconViewId = headerIconViewId;
            return this;
        }

        public BuilderBasis setHeaderStyleId(@StyleRes int headerStyleId) {
            this.headerStyleId = headerStyleId;
            return this;
        }

        /**
         * Null is stored as given and reaches headerText in the binder.
         */
        public BuilderBasis setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public BuilderBasis setHeaderViewId(@IdRes int headerViewId) {
            this.headerViewId = headerViewId;
            return this;
        }

        /**
         * A negative radius is stored as given; any handling of it happens outside this class.
         */
        public BuilderBasis setIconCornerRadius(float iconCornerRadius) {
            this.iconCornerRadius = iconCornerRadius;
            return this;
        }

        public BuilderBasis setIconDefaultDrawableId(int iconDefaultDrawableId) {
            this.iconDefaultDrawableId = iconDefaultDrawableId;
            return this;
        }

        public BuilderBasis setIconViewId(int iconViewId) {
            this.iconViewId = iconViewId;
            return this;
        }

        /**
         * Only stores the flag; prepareBinder() passes it on together with every other field,
         * whether or not this was called.
         */
        public BuilderBasis setIsDoubleNativeRenderer(boolean isDoubleNativeRenderer) {
            this.isDoubleNativeRenderer = isDoubleNativeRenderer;
            return this;
        }

        public BuilderBasis setNativeAdLayout(int nativeAdLayout) {
            this.nativeAdLayout = nativeAdLayout;
            return this;
        }

        public BuilderBasis setNativeRootViewId(@IdRes int nativeRootViewId) {
            this.nativeRootViewId = nativeRootViewId;
            return this;
        }

        public BuilderBasis setPrivacyIconViewId(int privacyIconViewId) {
            this.privacyIconViewId = privacyIconViewId;
            return this;
        }

        public BuilderBasis setRatingTextStyleId(@StyleRes int ratingTextStyleId) {
            this.ratingTextStyleId = ratingTextStyleId;
            return this;
        }

        public BuilderBasis setRatingTextViewId(int ratingTextViewId) {
            this.ratingTextViewId = ratingTextViewId;
            return this;
        }

        public BuilderBasis setReportIconDrawableRes(int reportIconDrawableRes) {
            this.reportIconDrawableRes = reportIconDrawableRes;
            return this;
        }

        public BuilderBasis setReportIconViewId(int reportIconViewId) {
            this.reportIconViewId = reportIconViewId;
            return this;
        }

        public BuilderBasis setSubtitleStyleId(@StyleRes int subtitleStyleId) {
            this.subtitleStyleId = subtitleStyleId;
            return this;
        }

        /**
         * Null is accepted and forwarded to setSubtitleText on the binder.
         */
        public BuilderBasis setSubtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        public BuilderBasis setSubtitleViewId(@IdRes int subtitleViewId) {
            this.subtitleViewId = subtitleViewId;
            return this;
        }

        public BuilderBasis setTextStyleId(@StyleRes int textStyleId) {
            this.textStyleId = textStyleId;
            return this;
        }

        public BuilderBasis setTextViewId(int textViewId) {
            this.textViewId = textViewId;
            return this;
        }

        public BuilderBasis setTitleDefaultText(String titleDefaultText) {
            this.titleDefaultText = titleDefaultText;
            return this;
        }

        public BuilderBasis setTitleStyleId(@StyleRes int titleStyleId) {
            this.titleStyleId = titleStyleId;
            return this;
        }

        public BuilderBasis setTitleViewId(@IdRes int titleViewId) {
            this.titleViewId = titleViewId;
            return this;
        }

        /**
         * Another packed ARGB value. It is forwarded to topControlBackgroundColor, separate from
         * backgroundColor.
         */
        public BuilderBasis setTopControlBackgroundColor(@ColorInt int topControlBackgroundColor) {
            this.topControlBackgroundColor = topControlBackgroundColor;
            return this;
        }

        /**
         * The id forwarded to setTopControlId. Like every other setter, it changes only this
         * instance, so it must be called before the basis is passed to NativeRendererBuilder to
         * affect that builder.
         */
        public BuilderBasis setTopControlId(@IdRes int topControlId) {
            this.topControlId = topControlId;
            return this;
        }
    }
}
