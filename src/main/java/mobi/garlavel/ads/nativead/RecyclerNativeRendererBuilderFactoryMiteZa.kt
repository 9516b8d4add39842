package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * The native ads in lists (the comments): the common setup, with the header string as the
 * default title.
 */
class RecyclerNativeRendererBuilderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setTitleDefaultText(context.getString(resources.nativeAdHeaderTextId))
    }
}
