package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.R
import mobi.garlavel.config.ProjectR

/**
 * The setup every MiteZa native renderer shares: the ad layout, the views of the ad (root, title,
 * text, subtitle, rating, icon, call to action, privacy icon) and the default look. The variants
 * change the layout, the header and the style on top of it.
 */
open class CommonNativeRendererBuilderFactoryMiteZa : AbstractNativeRendererBuilderFactory<NativeRendererBuilder.BuilderBasis>() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return NativeRendererBuilder.BuilderBasis()
                .setNativeAdLayout(resources.nativeAdLayout)
                .setNativeRootViewId(R.id.llNativeRootWithAd)
                .setTitleViewId(R.id.tvNativeAdTitle)
                .setTextViewId(R.id.tvNativeAdText)
                .setSubtitleViewId(R.id.tvNativeAdSubtitle)
                .setRatingTextViewId(R.id.tvNativeAdRatingInfo)
                .setIconViewId(R.id.ivNativeAdIcon)
                .setCallToActionViewId(R.id.bNativeAdCallToAction)
                .setPrivacyIconViewId(resources.nativeAdPrivacyIconViewId)
                .setIconDefaultDrawableId(resources.nativeAdDefaultIconImageDrawableId)
                .setBackgroundColor(context.getColor(resources.nativeAdRootBackgroundColorId))
                .setTextStyleId(resources.nativeAdTextStyleId)
                .setCallToActionStyleId(resources.nativeAdCallToActionStyleId)
                .setCallToActionDrawableId(resources.defaultAdCallToActionDrawableId)
    }
}
