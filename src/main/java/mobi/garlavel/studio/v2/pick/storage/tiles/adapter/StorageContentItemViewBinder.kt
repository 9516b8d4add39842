/*
 * Binds one device-storage media tile: a click handler that reports the chosen media, a
 * Glide-loaded thumbnail, a type badge and a duration label. Glide requests are tied to the
 * fragment given to attachToFragment, so that call must come before bindData or unbindData, and
 * detachFromFragment releases it. unbindData cancels the thumbnail load and drops the click
 * listener, so a recycled holder keeps neither the old image nor the old media.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.FragmentViewBinder
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia
import mobi.garlavel.util.GarlaVelUtils

class StorageContentItemViewBinder @Inject constructor(
    private val mediaContentChoiceInteractions: MediaContentChoiceInteractions
) : FragmentViewBinder<StorageContentAdapterFactory.StorageContentItemViewHolder, StorageMedia> {

    /**
     * Non-null only between attachToFragment and detachFromFragment, and the !! in the Glide calls
     * throws if a tile is bound or unbound outside that window.
     */
    private var fragment: Fragment? = null

    override fun bindData(viewHolder: StorageContentAdapterFactory.StorageContentItemViewHolder, data: StorageMedia) {
        setClickListener(viewHolder.clStorageContentRoot, data)
        bindThumbnail(viewHolder.ivStorageContentThumb, data)
        bindTypeIcon(viewHolder.ivStorageContentType, data)
        bindDuration(viewHolder.tvStorageContentDuration, data)
    }

    override fun unbindData(viewHolder: StorageContentAdapterFactory.StorageContentItemViewHolder) {
        Glide.with(fragment!!).clear(viewHolder.ivStorageContentThumb)
        viewHolder.clStorageContentRoot.setOnClickListener(null)
    }

    private fun setClickListener(view: View, media: StorageMedia) {
        view.setOnClickListener { onMediaClick(view, media) }
    }

    private fun bindThumbnail(view: ImageView, media: StorageMedia) {
        Glide.with(fragment!!)
            .load(media.contentUri)
            .into(view)
    }

    private fun bindTypeIcon(view: ImageView, media: StorageMedia) {
        // Video is checked before GIF, so media flagged as both gets the video icon.
        val mediaTypeIcon = when {
            media.isVideo -> AppCompatResources.getDrawable(view.context, R.drawable.ic_video)
            media.isGif -> AppCompatResources.getDrawable(view.context, R.drawable.ic_gif)
            //static images will have invisible icon
            else -> null
        }
        view.setImageDrawable(mediaTypeIcon)
        // Visibility follows the chosen drawable, so a recycled holder that last showed a video or
        // GIF hides the badge for a still image.
        ViewUtils.setViewVisibility(view, mediaTypeIcon != null)
    }

    private fun bindDuration(view: TextView, media: StorageMedia) {
        view.text = GarlaVelUtils.getDuration(media.durationMillis)
        // The text is always set, but only a positive duration shows it; for example, a photo with
        // durationMillis 0 gets a hidden label.
        ViewUtils.setViewVisibility(view, media.durationMillis > 0)
    }

    private fun onMediaClick(view: View, media: StorageMedia) {
        // The content URI is passed both as a string and as a Uri, together with the MIME type and
        // the fixed "photos" label.
        mediaContentChoiceInteractions.mediaContentChosen(StudioMediaContent(
            media.contentUri.toString(),
            media.contentUri,
            media.mimeType,
            "photos"
        ))
    }

    override fun attachToFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun detachFromFragment() {
        this.fragment = null
    }
}
