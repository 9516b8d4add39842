/*
 * Builds a media view binder the same way as the free-scroll variant, then replaces its main
 * layout with the barrel VAST layout.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.config.ProjectR

class BarrelScrollMediaViewBinderFactoryMiteZa : FreeScrollMediaViewBinderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        return super.create(context, resources, isHintOverlayEnabled)
                .mainLayoutId(resources.nativeAdMiteZaVastBarrelLayout)
    }
}
