/*
 * Renders a video native ad into a MediaViewHolder, with colours, text, styles and drawables taken
 * from a VastMediaViewBinder. The constructor casts the MediaViewBinder it receives to the nested
 * VastMediaViewBinder, so passing any other binder type throws ClassCastException during
 * construction. renderAdView sets the root background and header, then the privacy icon, main
 * image, subtitle and overlay group, then an optional CTA and finally the report icon. Every
 * helper reads its values from the same binder property.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.miteza.native_ad.MiteZaVideoNativeAdRenderer
import com.miteza.native_ad.MediaLayout
import com.miteza.native_ad.MediaViewBinder
import com.miteza.native_ad.MediaViewHolder
import com.miteza.native_ad.NativeImageHelper
import com.miteza.native_ad.NativeRendererHelper
import com.miteza.native_ad.VideoNativeAd

class VastNativeRenderer(mediaViewBinder: MediaViewBinder) :
    MiteZaVideoNativeAdRenderer(mediaViewBinder) {
    /**
     * This is the binder type the constructor requires. It adds nothing to MediaViewBinder.
     */
    class VastMediaViewBinder(vastMediaBuilder: MediaViewBinder.Builder) : MediaViewBinder(vastMediaBuilder)

    /**
     * The cast happens once at construction, and every helper below reads this narrowed reference.
     */
    val binder: VastMediaViewBinder = mediaViewBinder as VastMediaViewBinder

    private fun setupCallToAction(
        mainView: View?,
        callToActionView: TextView?,
        callToActionText: String
    ) {
        if (callToActionView == null) {
            return
        }
        NativeRendererHelper.addCtaButton(callToActionView, mainView, callToActionText)
        ViewUtils.setVisibility(callToActionView, isVisible = true)
        // The text appearance and background are set after addCtaButton runs, so these binder
        // styles are applied last to the CTA view.
        callToActionView.setTextAppearance(binder.callToActionStyleId)
        callToActionView.setBackgroundResource(binder.callToActionDrawableId)
    }

    private fun setHeader(headerTextView: TextView?, headerIconView: ImageView?) {
        // Header text and style are skipped when the text view is absent. The icon is checked
        // separately, so either view may be missing.
        if (headerTextView != null) {
            headerTextView.text = binder.headerText
            headerTextView.setTextAppearance(binder.headerStyleId)
        }
        headerIconView?.setImageResource(binder.headerIconDrawableId)
    }

    private fun applyOverlay(
        overlayBackground: View?,
        overlayCta: TextView?,
        overlayHint: TextView?
    ) {
        overlayBackground?.setBackgroundColor(binder.overlayBackgroundColor)

        // The overlay CTA gets its style, background and text all from the binder. The ad's own
        // CTA text is not used here.
        overlayCta?.also {
            it.setTextAppearance(binder.overlayCtaStyleId)
            it.setBackgroundResource(binder.overlayCtaDrawableId)
            it.text = binder.overlayCtaText
        }

        overlayHint?.also {
            // For example, true passes (0, id, 0, 0) and puts the hint drawable above the text.
            // False passes (id, 0, 0, 0) and puts it at the left. A 0 means no drawable on that
            // side.
            val isHintDrawableOnTop = binder.isHintDrawableOnTop
            it.setCompoundDrawablesWithIntrinsicBounds(
                if (isHintDrawableOnTop) 0 else binder.overlayHintDrawableId,
                if (isHintDrawableOnTop) binder.overlayHintDrawableId else 0,
                0,
                0
            )
            it.setTextAppearance(binder.overlayHintStyleId)
            it.text = binder.overlayHintText
        }
    }

    private fun setReportIcon(reportIconView: ImageView?, reportDrawableId: Int) {
        if (reportIconView == null) {
            return
        }
        // Visibility is set to VISIBLE explicitly, so the report icon shows whenever the holder
        // provides this view.
        reportIconView.visibility = View.VISIBLE
        reportIconView.setImageResource(reportDrawableId)
    }

    private fun setSubtitle(subtitleView: TextView?, sponsored: String?) {
        if (subtitleView == null) {
            return
        }
        subtitleView.text =
            if (sponsored.isNullOrEmpty()) binder.subtitleText else sponsored
        subtitleView.setTextAppearance(binder.subtitleStyleId)
    }

    override fun renderAdView(mediaViewHolder: MediaViewHolder, videoNativeAd: VideoNativeAd) {
        // The !! throws NullPointerException if the holder has no root view. The other holder
        // views are passed on as nullable.
        setBackground(mediaViewHolder.nativeRootView!!)
        setHeader(mediaViewHolder.headerView, mediaViewHolder.headerIconView)
        addPrivacyInformationIcon(
            mediaViewHolder.privacyInformationIconImageView,
            videoNativeAd.privacyInformationIconImageUrl,
            videoNativeAd.privacyInformationIconClickThroughUrl
        )
        loadMainImage(mediaViewHolder.mediaLayout, videoNativeAd.mainImageUrl)
        setSubtitle(mediaViewHolder.subtitleView, videoNativeAd.sponsored)

        applyOverlay(
            mediaViewHolder.overlayGroupBackgroundId,
            mediaViewHolder.overlayCta,
            mediaViewHolder.overlayHint
        )

        // There is no else branch. When no CTA applies, the CTA view keeps whatever visibility and
        // content it already had.
        if (hasCallToAction(videoNativeAd)) {
            setupCallToAction(
                mediaViewHolder.mainView,
                mediaViewHolder.callToActionView,
                resolveCallToActionText(videoNativeAd)
            )
        }

        // The report drawable comes from the binder, not the ad, and is applied after every other
        // view.
        setReportIcon(mediaViewHolder.reportIconView, binder.reportIconDrawableRes)
    }

    private fun setBackground(nativeRootView: View) {
        nativeRootView.setBackgroundColor(binder.backgroundColor)
    }

    private fun loadMainImage(mediaLayout: MediaLayout?, imageUrl: String?) {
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

    private fun resolveCallToActionText(videoNativeAd: VideoNativeAd): String {
        // For example, a null or "" callToAction returns callToActionDefaultText, and "Play"
        // returns "Play". The !! below runs only after null has been ruled out.
        return if (videoNativeAd.callToAction.isNullOrEmpty()) {
            binder.callToActionDefaultText
        } else {
            videoNativeAd.callToAction!!
        }
    }

    private fun hasCallToAction(videoNativeAd: VideoNativeAd): Boolean {
        // Any VideoNativeAd qualifies; there is no type check. Ad CTA text makes the result true.
        // Without it, the result depends on the binder default: null ad text with a "" default
        // gives false.
        if (videoNativeAd.callToAction.isNullOrEmpty()) {
            return binder.callToActionDefaultText.isNotEmpty()
        }
        return true
    }
}
