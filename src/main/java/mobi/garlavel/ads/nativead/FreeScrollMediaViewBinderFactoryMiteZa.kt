/*
 * Starts from the gallery video binder of MediaViewBinderFactoryMiteZa, which builds the whole
 * builder and adds the end overlay's hint only when the flag is on. It then sets the report icon
 * and the vertical-scroll background, subtitle and call-to-action look on that builder.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import com.miteza.native_ad.MediaViewBinder
import mobi.garlavel.config.ProjectR

/**
 * Video native ads of the free-scroll feed: the gallery binder with the report icon and the
 * vertical-scroll look.
 */
open class FreeScrollMediaViewBinderFactoryMiteZa : MediaViewBinderFactoryMiteZa() {

    /**
     * The parent has already set the background, the subtitle style and the call-to-action style
     * and drawable. They are set again here, after its call, with the vertical-scroll resources.
     */
    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): MediaViewBinder.Builder {
        return super.create(context, resources, isHintOverlayEnabled)
                .reportIconViewId(resources.verticalScrollReportIconViewId)
                .reportIconDrawableRes(resources.verticalScrollReportIconDrawableRes)
                .backgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
                .subtitleStyleId(resources.verticalScrollNativeAdTextStyleId)
                .callToActionStyleId(resources.verticalScrollNativeAdCallToActionStyleId)
                .callToActionDrawableId(resources.nativeAdCallToActionDrawableId)
    }
}
