/*
 * Builds the free-scroll renderer on top of CommonNativeRendererBuilderFactoryMiteZa by chaining
 * settings onto the builder that the parent returns.
 * FreeScrollNativeRendererBuilderFactoryMiteZaWhite runs this factory in full and then sets the
 * background, text and call-to-action settings again with the default resources.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import mobi.garlavel.config.ProjectR

/**
 * The native ad of the free-scroll (vertical) feed: the common setup with the header, the report
 * icon and the vertical-scroll look, in the regular native ad layout.
 */
open class FreeScrollNativeRendererBuilderFactoryMiteZa : CommonNativeRendererBuilderFactoryMiteZa() {

    /**
     * Strings and colors are read through the given context on each call, so each builder gets the
     * values that this context resolves.
     */
    override fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean): NativeRendererBuilder.BuilderBasis {
        // The header string resource is used twice: as the header text and as the default title.
        return super.create(context, resources, isHintOverlayEnabled)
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
    }
}
