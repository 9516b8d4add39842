/*
 * Builds the gallery's single native renderer: the common parent setup plus the header view, text,
 * style and icons.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * The single native ad of the gallery: the common setup with the header over the ad.
 */
class NativeRendererBuilderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    /**
     * Unlike the free-scroll factory, it keeps the parent's background, text and call-to-action
     * look and sets no report icon.
     */
    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // The header string resource also serves as the default title.
        return super.create(context, resources, isHintOverlayEnabled)
                .setHeaderViewId(resources.nativeAdHeaderTextViewId)
                .setHeaderText(context.getString(resources.nativeAdHeaderTextId))
                .setHeaderStyleId(resources.nativeAdHeaderStyleId)
                .setHeaderIconDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .setHeaderIconViewId(resources.nativeAdHeaderAvatarViewId)
                .setTitleDefaultText(context.getString(resources.nativeAdHeaderTextId))
    }
}
