/*
 * Configures the common MiteZa renderer builder to draw a double native ad.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

class DoubleRendererBuilderFactory : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // Unlike the barrel builders, this one uses the standard `nativeAdLayout` with the
        // vertical-scroll background colour. It also sets a privacy icon view and enables both the
        // double native renderer and the double subtitle flags.
        return super.create(context, resources, isHintOverlayEnabled)
                .setHeaderText(context.getString(resources.nativeAdHeaderTextId))
                .setNativeAdLayout(resources.nativeAdLayout)
                .setBackgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
                .setIconDefaultDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .setTextStyleId(resources.nativeAdTextStyleId)
                .setPrivacyIconViewId(resources.nativeAdPrivacyIconViewId)
                .setTitleDefaultText(context.getString(resources.nativeAdHeaderTextId))
                .setCallToActionStyleId(resources.nativeAdCallToActionStyleId)
                .setIsDoubleNativeRenderer(true)
                .setIsDoubleSubtitleEnabled(true)
    }
}
