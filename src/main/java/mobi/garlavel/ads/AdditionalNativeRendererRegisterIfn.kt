package mobi.garlavel.ads

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer

/**
 * The projects other than IDP have no renderers of their own: the list stays as it is.
 */
object AdditionalNativeRendererRegisterIfn : IAdditionalNativeRendererRegister {
    override fun createAdditionalRenderers(
        renderers: MutableList<NativeAdRenderer<*>>,
        builderBasis: NativeRendererBuilder.BuilderBasis
    ) = Unit
}
