package mobi.garlavel.ads

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer

/**
 * IDP's register. It adds no renderer of its own in this flavour.
 */
class AdditionalNativeRendererRegisterIdp : IAdditionalNativeRendererRegister {
    override fun createAdditionalRenderers(
        renderers: MutableList<NativeAdRenderer<*>>,
        builderBasis: NativeRendererBuilder.BuilderBasis
    ) = Unit
}
