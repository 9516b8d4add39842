/*
 * Sizes and fills a chat media thumbnail. It scales the stored dimensions so the longer side fits
 * a fixed bound, then picks the type badge. Next it chooses a blurred or plain load through
 * ChatImageBinder. Remote media from a ChatMediaFile go through bind, which reports load failures
 * to ChatAnalyticsManager. Local URIs go through bindLocal, which first falls back to error
 * states. Both reset hint and container visibility before loading, so recycled views keep no stale
 * state.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import kotlin.math.floor
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.Size
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatMediaBinder @Inject constructor(
    private val imageBinder: ChatImageBinder,
    private val analyticsManager: ChatAnalyticsManager
) {

    companion object {
        /**
         * Target length for the longer thumbnail side, also passed as the requested load Size.
         */
        const val THUMBNAIL_MAX_HEIGHT = 780
    }

    /**
     * Scales so the longer side becomes THUMBNAIL_MAX_HEIGHT and the other side keeps the aspect
     * ratio, floored. If either dimension is zero or negative, both sides fall back to
     * WRAP_CONTENT.
     */
    private fun calculateContentSize(width: Int, height: Int): ContentSize {
        when {
            width > 0 && height > 0 -> {
                // Example: width 1560, height 1040 gives scaleRatio 2, so ContentSize(floor(1040 /
                // 2) = 520, 780). A square image takes the portrait branch.
                return if (width > height) { // landscape
                    val scaleRatio = width / THUMBNAIL_MAX_HEIGHT.toFloat()
                    ContentSize(floor(height / scaleRatio).toInt(), THUMBNAIL_MAX_HEIGHT)
                } else { // portrait
                    val scaleRatio = height / THUMBNAIL_MAX_HEIGHT.toFloat()
                    ContentSize(THUMBNAIL_MAX_HEIGHT, floor(width / scaleRatio).toInt())
                }
            }
        }

        return ContentSize(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only "img", "gif" and "video" are handled. Any other type leaves the view exactly as a
     * previous bind set it.
     */
    private fun setContentTypeIcon(type: String, contentType: ImageView) {
        when (type) {
            "img" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "gif" -> {
                contentType.setImageResource(R.drawable.messenger_gif_message)
                contentType.visibility = View.VISIBLE
            }
            "video" -> {
                contentType.setImageResource(R.drawable.messenger_video_message)
                contentType.visibility = View.VISIBLE
            }
        }
    }

    fun bind(
        tvHiddenContentHint: TextView,
        ivThumb: ImageView,
        ivContentType: ImageView,
        containerContent: ViewGroup,
        content: ChatMediaFile,
        needBlur: Boolean
    ) {
        // Reset first so a recycled row shows the hint only when the blur check below turns it on
        // again.
        tvHiddenContentHint.visibility = View.GONE

        val size = calculateContentSize(content.thumbWidth, content.thumbHeight)
        ViewUtils.resizeView(size.width, size.height, ivThumb)
        containerContent.visibility = View.VISIBLE

        setContentTypeIcon(content.type, ivContentType)

        val thumb = content.thumb

        // The content container is enabled only while the thumbnail is blurred.
        containerContent.isEnabled = needBlur
        if (needBlur) {
            // The hint text is shown only when the scaled thumbnail is wider than the hint's own
            // dimension. With WRAP_CONTENT the negative width never passes this check.
            if (size.width > ivThumb.context.resources.getDimensionPixelSize(R.dimen.hidden_content_hint_width)) {
                tvHiddenContentHint.visibility = View.VISIBLE
            }
            imageBinder.loadBlurredThumbnail(
                thumb, ivThumb, ivContentType, Size(THUMBNAIL_MAX_HEIGHT)
            ) {
                // The error reaches analytics as its string form, or null when the callback gives
                // none.
                analyticsManager.trackChatMediaDownloadError(it?.toString())
            }
        } else {
            imageBinder.loadThumbnail(
                thumb, ivThumb, ivContentType, Size(THUMBNAIL_MAX_HEIGHT)
            ) {
                analyticsManager.trackChatMediaDownloadError(it?.toString())
            }
        }
    }

    /**
     * Shows the error container with a random emoji in place of a message.
     */
    fun bindError(containerError: View, tvFailedToLoad: TextView) {
        containerError.visibility = View.VISIBLE
        tvFailedToLoad.text = GarlaVelUtils.getRandomEmoji()
    }

    /**
     * Returns false when nothing was loaded: a null uri shows the error container, and unreachable
     * content shows the binder's error image. Returns true once a load has started. Unlike bind,
     * these loads pass no error callback.
     */
    fun bindLocal(
        tvHiddenContentHint: TextView,
        tvFailedToLoad: TextView,
        ivThumb: ImageView,
        ivContentType: ImageView,
        containerContent: ViewGroup,
        containerError: View,
        uri: String?,
        width: Int?,
        height: Int?,
        needBlur: Boolean
    ): Boolean {
        if (uri == null) {
            bindError(containerError, tvFailedToLoad)
            return false
        }

        if (!UriUtils.isContentAvailable(Uri.parse(uri), tvHiddenContentHint.context)) {
            tvHiddenContentHint.visibility = View.GONE
            containerContent.visibility = View.VISIBLE
            imageBinder.showError(ivThumb, ivContentType)
            return false
        }

        // Both dimensions are needed to scale; if either is null, the thumbnail wraps its content.
        val size = if (width != null && height != null) {
            calculateContentSize(width, height)
        } else {
            ContentSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        ViewUtils.resizeView(size.width, size.height, ivThumb)
        tvHiddenContentHint.visibility = View.GONE
        containerContent.visibility = View.VISIBLE

        if (needBlur) {
            if (size.width > tvHiddenContentHint.context.resources.getDimensionPixelSize(R.dimen.hidden_content_hint_width)) {
                tvHiddenContentHint.visibility = View.VISIBLE
            }
            imageBinder.loadBlurredThumbnail(uri, ivThumb, ivContentType, Size(THUMBNAIL_MAX_HEIGHT))
        } else {
            imageBinder.loadThumbnail(uri, ivThumb, ivContentType, Size(THUMBNAIL_MAX_HEIGHT))
        }
        return true
    }

}
