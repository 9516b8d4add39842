package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.config.ProjectR

/**
 * Video double native ads of the vertical feed: the double binder in the barrel VAST layout, with
 * the report icon.
 */
class DoubleMediaViewBinderFactoryVertical : DoubleMediaViewBinderFactory() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        return super.create(context, resources, isHintOverlayEnabled)
                .mainLayoutId(resources.nativeAdMiteZaVastBarrelLayout)
                .reportIconViewId(resources.verticalScrollReportIconViewId)
                .reportIconDrawableRes(resources.verticalScrollReportIconDrawableRes)
    }
}
