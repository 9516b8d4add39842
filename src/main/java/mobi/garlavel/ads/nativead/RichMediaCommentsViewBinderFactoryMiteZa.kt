package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * Rich-media native ads in the comments: the common setup without a header.
 */
class RichMediaCommentsViewBinderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
    }
}
