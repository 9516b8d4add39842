package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * One ad shown alone where the feed places double native ads: the double renderer's look, but
 * not marked as a double renderer.
 */
class SingleNativeRendererForDoubleNativeBuilderFactory : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setHeaderText(context.getString(resources.nativeAdHeaderTextId))
                .setNativeAdLayout(resources.nativeAdLayout)
                .setBackgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
                .setIconDefaultDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .setTitleDefaultText(context.getString(resources.nativeAdHeaderTextId))
    }
}
