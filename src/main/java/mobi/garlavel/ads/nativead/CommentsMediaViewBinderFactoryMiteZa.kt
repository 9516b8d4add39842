package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.config.ProjectR

/**
 * Video native ads in the comments: the gallery binder without the header.
 */
class CommentsMediaViewBinderFactoryMiteZa : MediaViewBinderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        return super.create(context, resources, isHintOverlayEnabled)
                .headerId(0)
                .headerIconId(0)
    }
}
