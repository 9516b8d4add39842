/*
 * Connects a Facebook native ad to the views held by FacebookNativeViewHolder. The Builder adds
 * four view ids to the binder as extras, under keys defined by that holder class. bind runs after
 * the base class has filled the texts and icon, and it uses the holder's Facebook views. onClear
 * only empties the AdChoices container and leaves the interaction registration as it is.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.ads.miteza.nativead.holders.FacebookNativeViewHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.facebook.ads.AdOptionsView
import com.miteza.native_ad.ViewBinder
import com.miteza.nativeads.FacebookStaticNativeAd

/**
 * Renders a Facebook native ad: the common texts from the base renderer, the AdChoices view in
 * its container, and the media, icon and call to action registered with Facebook, which tracks
 * their clicks and the impression.
 */
class FacebookNativeAdRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<FacebookStaticNativeAd, FacebookNativeViewHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): FacebookNativeViewHolder =
        FacebookNativeViewHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is FacebookStaticNativeAd

    override fun bind(viewHolder: FacebookNativeViewHolder, nativeAd: FacebookStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        val facebookAd = nativeAd.nativeAd

        // The container is emptied before the new view is added, so a holder that is bound again
        // ends up with one AdChoices view, not one per bind.
        viewHolder.adOptionsContainer?.let { container ->
            container.removeAllViews()
            container.addView(AdOptionsView(container.context, facebookAd, viewHolder.nativeAdLayout))
        }

        // The Facebook ad layout is used as the root when present, otherwise the binder's native
        // root. With neither, bind returns and the ad is never registered for interaction.
        val rootView = viewHolder.nativeAdLayout ?: viewHolder.nativeRootView ?: return
        // listOfNotNull drops views missing from the layout. A layout without a media view still
        // registers its title and call to action as clickable.
        val clickableViews = listOfNotNull(
            viewHolder.titleView,
            viewHolder.callToActionView,
            viewHolder.mediaView,
            viewHolder.iconMediaView
        )
        facebookAd.registerViewForInteraction(rootView, viewHolder.mediaView, viewHolder.iconMediaView, clickableViews)
    }

    /**
     * getViewHolder returns the view's cached holder, or creates one if this view was never
     * rendered.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        getViewHolder(view).adOptionsContainer?.removeAllViews()
    }

    /**
     * Any id left at 0 is still added to the binder as an extra.
     */
    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        @IdRes
        var adLayoutViewId = 0

        @IdRes
        var mediaViewId = 0

        @IdRes
        var iconMediaViewId = 0

        @IdRes
        var adOptionsViewId = 0

        override fun build(): NativeAdRenderer<*> = FacebookNativeAdRenderer(prepareBinder().build())

        override fun prepareBinder(): ViewBinder.Builder = super.prepareBinder()
            .addExtra(FacebookNativeViewHolder.EXTRA_FACEBOOK_AD_LAYOUT, adLayoutViewId)
            .addExtra(FacebookNativeViewHolder.EXTRA_FACEBOOK_MEDIA_VIEW, mediaViewId)
            .addExtra(FacebookNativeViewHolder.EXTRA_FACEBOOK_ICON_VIEW, iconMediaViewId)
            .addExtra(FacebookNativeViewHolder.EXTRA_FACEBOOK_AD_OPTIONS_VIEW, adOptionsViewId)
    }
}
