/*
 * Reuses the free-scroll rich media builder and swaps in the barrel VAST native ad layout.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

class BarrelScrollRichMediaViewBinderFactoryMiteZa : FreeScrollRichMediaViewBinderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setNativeAdLayout(resources.nativeAdMiteZaVastBarrelLayout)
    }
}
