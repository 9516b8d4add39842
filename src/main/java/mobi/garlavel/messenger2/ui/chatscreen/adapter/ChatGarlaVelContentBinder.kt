/*
 * Fills a chat message's content views from a GarlaVel item: a type icon, a thumbnail, an author
 * row and a tap that opens the item's link. The shot status decides three things: whether
 * ChatImageBinder loads the thumbnail sharp or blurred, whether the hidden-content hint shows, and
 * whether the container accepts taps. Load failures are reported to ChatAnalyticsManager. preBind
 * sets the thumbnail's height ratio, and bindError shows the error container without loading
 * anything.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.DynamicHeightImageView
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatGarlaVelContentBinder @Inject constructor(
    private val chatImageBinder: ChatImageBinder,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val messageLinkifier: ChatMessagesLinksBinder) {

    companion object {
        /**
         * Passed to ContentSize in preBind to derive the thumbnail's height ratio.
         */
        const val THUMBNAIL_SIZE = 780
    }

    fun bind(content: GarlaVel, containerContent : View, containerAuthor: View, ivContentType: ImageView, tvHiddenContentHint: TextView, tvAuthor: TextView, ivThumb: ImageView, ivAuthorAvatar: ImageView) {
        containerContent.visibility = View.VISIBLE
        applyContentTypeIcon(content.type, ivContentType)
        val imgThumbUrl = content.getProportionalThumbUrl() ?: ""
        // approved: enabled, no hint, sharp. hardShot: disabled, hint, blurred. shot: enabled,
        // hint, blurred. Any other status loads nothing and leaves these views as an earlier bind
        // set them.
        when(content.getShotStatus()) {
            "approved" -> {
                containerContent.isEnabled = true
                tvHiddenContentHint.visibility = View.GONE

                chatImageBinder.loadThumbnail(imgThumbUrl, ivThumb, ivContentType, onError = { e ->
                    chatAnalyticsManager.trackChatMediaDownloadError(e?.toString())
                })
            }
            "hardShot" -> {
                // A disabled view does not deliver clicks, so the link listener set below never
                // fires for hardShot content.
                containerContent.isEnabled = false
                tvHiddenContentHint.visibility = View.VISIBLE

                chatImageBinder.loadBlurredThumbnail(imgThumbUrl, ivThumb, ivContentType, onError = { e ->
                    chatAnalyticsManager.trackChatMediaDownloadError(e?.toString())
                })
            }
            "shot" -> {
                containerContent.isEnabled = true
                tvHiddenContentHint.visibility = View.VISIBLE

                chatImageBinder.loadBlurredThumbnail(imgThumbUrl, ivThumb, ivContentType, onError = { e ->
                    chatAnalyticsManager.trackChatMediaDownloadError(e?.toString())
                })
            }
        }

        // Without a creator the whole author row is hidden. Otherwise the avatar is
        // circle-cropped, with the profile drawable shown if loading fails.
        if (content.creator != null) {
            Glide.with(ivThumb.context)
                .asDrawable()
                .load(content.creator.getSmallAvatarUrl())
                .error(AppCompatResources.getDrawable(ivThumb.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(ivAuthorAvatar)

            tvAuthor.text = content.creator.nick

            // Falls back to white when no nickname color is returned.
            val creatorNickColor = UserDelegate.getNicknameColor(content.creator) ?: Color.WHITE

            tvAuthor.setTextColor(ColorStateListCollection.tintedWhite40Selector(creatorNickColor))
            containerAuthor.visibility = View.VISIBLE
        } else {
            containerAuthor.visibility = View.GONE
        }

        // Set on every bind, replacing any earlier listener on this container.
        containerContent.setOnClickListener {
            messageLinkifier.clickToLink(Uri.parse(content.link))
        }
    }

    fun bindError(containerError: View, tvFailedToLoad: TextView) {
        containerError.visibility = View.VISIBLE
        // A new random emoji is picked on each call.
        tvFailedToLoad.text = GarlaVelUtils.getRandomEmoji()
    }

    fun preBind(ivThumb: DynamicHeightImageView) {
        val size = ContentSize(THUMBNAIL_SIZE)
        // Converting to float first avoids integer division, which would truncate the ratio to a
        // whole number.
        ivThumb.heightRatio = size.height.toFloat() / size.width
    }

    /**
     * Video types (video_clip, video, vine) show the video icon and gif types show the gif icon.
     * Still-image types hide the icon and clear its drawable, and an unknown type changes nothing.
     * ChatImageBinder later changes this view again: it is hidden after a blurred load and shows
     * the error icon after a failure.
     */
    private fun applyContentTypeIcon(type: String, contentType: ImageView) {
        when (type) {
            "video_clip" -> {
                contentType.setImageResource(R.drawable.messenger_video_message)
                contentType.visibility = View.VISIBLE
            }
            "video" -> {
                contentType.setImageResource(R.drawable.messenger_video_message)
                contentType.visibility = View.VISIBLE
            }
            "vine" -> {
                contentType.setImageResource(R.drawable.messenger_video_message)
                contentType.visibility = View.VISIBLE
            }
            "gif" -> {
                contentType.setImageResource(R.drawable.messenger_gif_message)
                contentType.visibility = View.VISIBLE
            }
            "gif_caption" -> {
                contentType.setImageResource(R.drawable.messenger_gif_message)
                contentType.visibility = View.VISIBLE
            }
            "old" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "comics" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "pic" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "caption" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "mem" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
            "dem" -> {
                contentType.visibility = View.GONE
                contentType.setImageDrawable(null)
            }
        }
    }
}
