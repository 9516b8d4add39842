package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.config.ProjectR

/**
 * Video native ads placed as a double native ad, with the double renderer's background.
 */
open class DoubleMediaViewBinderFactory : MediaViewBinderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        return super.create(context, resources, isHintOverlayEnabled)
                .backgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
    }
}
