/*
 * Renders a video native ad into the views of a MediaViewHolder, taking default text, styles,
 * colours and drawables from a VastMediaViewBinder. renderAdView is the entry point. It adds the
 * privacy icon, loads the main image and the icon, fills the subtitle and applies the overlay. It
 * then either binds the CTA button or hides it. Several helpers skip their work when the target
 * view is null. The binder supplies fallback values where the ad's fields are null or empty.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.miteza.native_ad.MiteZaCustomEventVideoNative
import com.miteza.native_ad.MiteZaVideoNativeAdRenderer
import com.miteza.native_ad.MediaLayout
import com.miteza.native_ad.MediaViewBinder
import com.miteza.native_ad.MediaViewHolder
import com.miteza.native_ad.NativeImageHelper
import com.miteza.native_ad.NativeRendererHelper
import com.miteza.native_ad.VideoNativeAd

class VastCommentsNativeRendererMiteZa(private val mediaViewBinder: VastMediaViewBinder) :
    MiteZaVideoNativeAdRenderer(mediaViewBinder) {

    private fun loadIcon(videoNativeAd: VideoNativeAd, mediaViewHolder: MediaViewHolder) {
        // A null or empty icon URL shows the binder's default icon drawable instead of loading a
        // remote image.
        if (videoNativeAd.iconImageUrl.isNullOrEmpty()) {
            mediaViewHolder.iconImageView?.setImageResource(mediaViewBinder.iconDefaultDrawableId)
        } else {
            NativeImageHelper.loadImageView(
                videoNativeAd.iconImageUrl,
                mediaViewHolder.iconImageView
            )
        }
    }

    private fun setupCallToAction(
        mainView: View?,
        callToActionView: TextView?,
        callToActionText: String
    ) {
        // Without a CTA view there is nothing to bind, so the helper and the visibility change are
        // skipped.
        if (callToActionView == null) {
            return
        }
        NativeRendererHelper.addCtaButton(callToActionView, mainView, callToActionText)
        // renderAdView sets the CTA view to GONE in its other branch, so each render sets this
        // view's visibility one way or the other.
        ViewUtils.setViewVisibility(callToActionView, true)
    }

    private fun applyOverlay(overlayBackground: View?, overlayCta: TextView?) {
        // Only the background colour and the overlay CTA's top compound drawable are set here. The
        // overlay CTA's text and style are left as they are.
        overlayBackground?.setBackgroundColor(mediaViewBinder.overlayBackgroundColor)
        overlayCta?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            mediaViewBinder.overlayHintDrawableId, 0, 0
        )
    }

    private fun setSubtitle(subtitleView: TextView?, sponsored: String?) {
        if (subtitleView == null) {
            return
        }
        subtitleView.text =
            if (sponsored.isNullOrEmpty()) mediaViewBinder.subtitleText else sponsored
        subtitleView.setTextAppearance(mediaViewBinder.subtitleStyleId)
    }

    /**
     * Only MiteZaVideoNativeAd instances can get a CTA. Any other VideoNativeAd returns false,
     * even when it carries its own CTA text. If the ad has no CTA text, the ad must also have
     * isCtaEnabled set and the binder default text must be non-empty.
     */
    private fun hasCallToAction(videoNativeAd: VideoNativeAd): Boolean {
        // vastNativeAd is the same object as videoNativeAd, narrowed only so that isCtaEnabled can
        // be read.
        val vastNativeAd =
            videoNativeAd as? MiteZaCustomEventVideoNative.MiteZaVideoNativeAd ?: return false
        if (videoNativeAd.callToAction.isNullOrEmpty()) {
            if (!vastNativeAd.isCtaEnabled) {
                return false
            }
            if (mediaViewBinder.callToActionDefaultText.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Everything except the CTA is applied unconditionally. When hasCallToAction is true,
     * resolveCallToActionText always yields non-empty text, because either the ad's own text or
     * the binder default passed the emptiness check.
     */
    override fun renderAdView(mediaViewHolder: MediaViewHolder, videoNativeAd: VideoNativeAd) {
        addPrivacyInformationIcon(
            mediaViewHolder.privacyInformationIconImageView,
            videoNativeAd.privacyInformationIconImageUrl,
            videoNativeAd.privacyInformationIconClickThroughUrl
        )
        loadMainImage(mediaViewHolder.mediaLayout, videoNativeAd.mainImageUrl)
        loadIcon(videoNativeAd, mediaViewHolder)
        setSubtitle(mediaViewHolder.subtitleView, videoNativeAd.sponsored)
        applyOverlay(mediaViewHolder.overlayGroupBackgroundId, mediaViewHolder.overlayCta)
        if (hasCallToAction(videoNativeAd)) {
            setupCallToAction(
                mediaViewHolder.mainView,
                mediaViewHolder.callToActionView,
                resolveCallToActionText(videoNativeAd)
            )
        } else {
            // GONE rather than INVISIBLE, so the hidden CTA takes no layout space.
            mediaViewHolder.callToActionView?.visibility = View.GONE
        }
    }

    private fun loadMainImage(mediaLayout: MediaLayout?, imageUrl: String?) {
        // With no media layout there is no main image view to fill, so the URL is ignored.
        if (mediaLayout == null) {
            return
        }
        NativeImageHelper.loadImageView(imageUrl, mediaLayout.mainImageView)
    }

    private fun addPrivacyInformationIcon(
        privacyIconView: ImageView?,
        privacyInformationIconImageUrl: String?,
        privacyInformationIconClickThroughUrl: String?
    ) {
        NativeRendererHelper.addPrivacyInformationIcon(
            privacyIconView,
            privacyInformationIconImageUrl,
            privacyInformationIconClickThroughUrl
        )
    }

    /**
     * For example, callToAction "Install" gives "Install", and a null or "" value gives
     * callToActionDefaultText.
     */
    private fun resolveCallToActionText(videoNativeAd: VideoNativeAd): String {
        return if (videoNativeAd.callToAction.isNullOrEmpty()) {
            mediaViewBinder.callToActionDefaultText
        } else {
            // The !! is reached only after the null-or-empty check above has ruled out null.
            videoNativeAd.callToAction!!
        }
    }

    /**
     * Adds no members over MediaViewBinder. The renderer's constructor takes this type, so only
     * binders built as VastMediaViewBinder can be passed in.
     */
    class VastMediaViewBinder(vastMediaBuilder: MediaViewBinder.Builder) : MediaViewBinder(vastMediaBuilder)
}
