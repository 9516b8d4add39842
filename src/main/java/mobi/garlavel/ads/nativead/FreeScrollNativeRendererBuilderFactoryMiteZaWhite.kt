/*
 * Builds the free-scroll native renderer with the default colors and styles instead of the
 * vertical-scroll ones.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * Never calls super.create, so the common setup reaches it only through the free-scroll factory
 * that it builds.
 */
class FreeScrollNativeRendererBuilderFactoryMiteZaWhite : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // The free-scroll renderer with the default background, text and call-to-action look.
        return FreeScrollNativeRendererBuilderFactoryMiteZa().create(context, resources, isHintOverlayEnabled).apply {
            // These run inside apply, after the free-scroll setup, so the default values are the
            // last ones set. apply returns that same builder.
            setBackgroundColor(context.getColor(resources.nativeAdRootBackgroundColorId))
            setTextStyleId(resources.nativeAdTextStyleId)
            setCallToActionStyleId(resources.nativeAdCallToActionStyleId)
            setCallToActionDrawableId(resources.defaultAdCallToActionDrawableId)
        }
    }
}
