/*
 * Configures a native ad renderer. On top of the base builder's view binder setup, it records a
 * main image view id and a rating view id, then wraps the finished ViewBinder in a
 * StandardNativeRenderer. Call the setters before build, because prepareBinder reads both fields
 * only at build time.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad;

import androidx.annotation.IdRes;

import co.milavia.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder;

import com.common.interfaces.NativeAdRenderer;
import com.miteza.native_ad.BaseNativeAd;
import com.miteza.native_ad.ViewBinder;

public class StandardNativeRendererBuilder extends NativeRendererBuilder {

    /**
     * If their setters are never called, both ids stay at the int default of 0, and that 0 is
     * passed into the binder unchanged.
     */
    @IdRes
    private int ratingViewId;

    @IdRes
    private int mainImageViewId;

    public StandardNativeRendererBuilder(BuilderBasis builderBasis) {
        super(builderBasis);
    }

    @Override
    public NativeAdRenderer<? extends BaseNativeAd> build() {
        ViewBinder.Builder builder = prepareBinder();
        ViewBinder viewBinder = builder.build();

        return new StandardNativeRenderer<>(viewBinder);
    }

    @Override
    protected ViewBinder.Builder prepareBinder() {
        ViewBinder.Builder builder = super.prepareBinder();
        builder.mainImageId(mainImageViewId);
        builder.addExtra(
                "EXTRA_RATING_VIEW_ID",
                ratingViewId
        );

        return builder;
    }

    public void setMainImageViewId(@IdRes int mainImageViewId) {
        this.mainImageViewId = mainImageViewId;
    }

    public void setRatingViewId(@IdRes int ratingViewId) {
        this.ratingViewId = ratingViewId;
    }
}
