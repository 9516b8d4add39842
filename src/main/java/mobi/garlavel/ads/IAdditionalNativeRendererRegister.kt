package mobi.garlavel.ads

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer

/**
 * Lets a project add its own native ad renderers to a list built by [NativeRendererRegister].
 */
interface IAdditionalNativeRendererRegister {
    fun createAdditionalRenderers(
        renderers: MutableList<NativeAdRenderer<*>>,
        builderBasis: NativeRendererBuilder.BuilderBasis
    )
}
