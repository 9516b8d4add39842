package com.miteza.native_ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import java.util.WeakHashMap

/**
 * Renders video native ads into the binder's main layout. One [MediaViewHolder] is kept per ad
 * view; a subclass fills the holder's views in [renderAdView], then the ad puts its video into
 * the media layout.
 */
abstract class MiteZaVideoNativeAdRenderer(
    private val mediaViewBinder: MediaViewBinder
) : NativeAdRenderer<VideoNativeAd> {

    private val mediaViewHolders = WeakHashMap<View, MediaViewHolder>()

    override fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(mediaViewBinder.mainLayoutId, parent, false)

    override fun renderAdView(view: View, ad: VideoNativeAd) {
        val mediaViewHolder = mediaViewHolders.getOrPut(view) {
            MediaViewHolder.fromViewBinder(view, mediaViewBinder)
        }
        renderAdView(mediaViewHolder, ad)
        mediaViewHolder.mediaLayout?.let { mediaLayout ->
            ad.render(
                mediaLayout,
                mediaViewHolder.callToActionView,
                mediaViewHolder.overlayGroup,
                mediaViewBinder.videoPlayDrawableId,
                false
            )
        }
    }

    protected abstract fun renderAdView(mediaViewHolder: MediaViewHolder, videoNativeAd: VideoNativeAd)

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is VideoNativeAd
}
