/*
 * Configures a native renderer builder for the barrel scroll feed on top of the common MiteZa
 * setup. It sets the barrel layout, report icon, header and vertical-scroll colours and styles.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

class BarrelScrollNativeRendererBuilderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // These setters run after the common base configuration, so any value set here overrides
        // what the base set. The same `nativeAdHeaderTextId` string is used for both the header
        // text and the default title.
        return super.create(context, resources, isHintOverlayEnabled)
                .setNativeAdLayout(resources.barrelScrollNativeAdLayout)
                .setReportIconViewId(resources.verticalScrollReportIconViewId)
                .setReportIconDrawableRes(resources.verticalScrollReportIconDrawableRes)
                .setHeaderViewId(resources.nativeAdHeaderTextViewId)
                .setHeaderText(context.getString(resources.nativeAdHeaderTextId))
                .setHeaderStyleId(resources.nativeAdHeaderStyleId)
                .setHeaderIconDrawableId(resources.nativeAdHeaderIconImageDrawableId)
                .setHeaderIconViewId(resources.nativeAdHeaderAvatarViewId)
                .setCallToActionDrawableId(resources.nativeAdCallToActionDrawableId)
                .setBackgroundColor(context.getColor(resources.verticalScrollNativeAdRootBackgroundColorId))
                .setTitleDefaultText(context.getString(resources.nativeAdHeaderTextId))
                .setTextStyleId(resources.verticalScrollNativeAdTextStyleId)
                .setCallToActionStyleId(resources.verticalScrollNativeAdCallToActionStyleId)
                .setIconDefaultDrawableId(resources.nativeAdDefaultIconImageDrawableId)
    }
}
