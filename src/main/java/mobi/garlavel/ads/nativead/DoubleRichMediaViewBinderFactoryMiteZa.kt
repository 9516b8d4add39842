/*
 * Takes the rich-media builder of the parent factory, which already holds the header, and adds the
 * vertical-scroll background and the double-renderer flag to it.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * Rich-media native ads placed as a double native ad.
 */
class DoubleRichMediaViewBinderFactoryMiteZa : RichMediaViewBinderFactoryMiteZa() {

    /**
     * Each setter returns the builder, so this chain hands back the parent's own builder with two
     * settings added.
     */
    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setBackgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
                .setIsDoubleNativeRenderer(true)
    }
}
