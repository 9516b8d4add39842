/*
 * Produces a barrel scroll renderer builder with the default (non-vertical-scroll) background,
 * text styles and call-to-action look.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

class BarrelScrollNativeRendererBuilderFactoryMiteZaWhite : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // The builder starts from a new barrel scroll factory rather than `super`, so it gets the
        // full barrel setup first. `apply` then overrides four settings and returns that same
        // builder.
        return BarrelScrollNativeRendererBuilderFactoryMiteZa().create(context, resources, isHintOverlayEnabled).apply {
            setBackgroundColor(context.getColor(resources.nativeAdRootBackgroundColorId))
            setTextStyleId(resources.nativeAdTextStyleId)
            setCallToActionStyleId(resources.nativeAdCallToActionStyleId)
            setCallToActionDrawableId(resources.defaultAdCallToActionDrawableId)
        }
    }
}
