package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * Rich-media native ads of the free-scroll feed: the rich-media setup with the report icon and the
 * vertical-scroll background.
 */
open class FreeScrollRichMediaViewBinderFactoryMiteZa : RichMediaViewBinderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        return super.create(context, resources, isHintOverlayEnabled)
                .setReportIconViewId(resources.verticalScrollReportIconViewId)
                .setReportIconDrawableRes(resources.verticalScrollReportIconDrawableRes)
                .setBackgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
    }
}
