package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * Rich-media (HTML) native ads of the gallery: the ad fills the native ad layout, with the header
 * over it.
 */
open class RichMediaViewBinderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setHeaderViewId(resources.nativeAdHeaderTextViewId)
                .setHeaderText(context.getString(resources.nativeAdHeaderTextId))
                .setHeaderStyleId(resources.nativeAdHeaderStyleId)
                .setHeaderIconDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .setHeaderIconViewId(resources.nativeAdHeaderAvatarViewId)
    }
}
