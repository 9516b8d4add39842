/*
 * The large first tile of a content element, which can also stand in as a video surface for the
 * active player diller. bind loads the large thumb, hides the player view and registers with the
 * diller only for video clip content. The diller then calls activate and deactivate, which start
 * and stop the shared player on this tile's PlayerView. unbind always unregisters and drops the
 * content, so a recycled tile no longer plays.
 */
package mobi.garlavel.explore2.ui.element.content.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.ui.element.content.ContentTailItem
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller
import mobi.garlavel.rest.content.GarlaVel

/**
 * The large first tile of a content element. A video plays muted in it while the diller keeps it
 * active; a tap opens the content.
 */
class TopElementViewHolder(
    view: View,
    private val playerHolder: ExploreSinglePlayerHolder,
    private val activePlayerDiller: ActivePlayerDiller,
    private val onItemClick: (contentId: String, position: Int) -> Unit
) : BaseViewHolder<ContentTailItem>(view), ActivePlayerDiller.Playable {

    private val thumbView: ImageView = view.findViewById(R.id.ivExploreTwoContentThumb)
    private val playerView: PlayerView = view.findViewById(R.id.pvExploreTwoContentVideo)
    private var content: GarlaVel? = null

    /**
     * The whole tile is what the diller is given as the view to measure or track for this
     * playable.
     */
    override val playableView: View
        get() = itemView

    override fun bind(item: ContentTailItem) {
        content = item.content
        Glide.with(itemView.context)
            .load(item.content.getThumbUrl(true))
            .into(thumbView)
        // The player stays hidden until activate, so the thumb shows until playback starts.
        playerView.visibility = View.INVISIBLE
        itemView.setOnClickListener { onItemClick(item.content.id, item.position) }
        if (item.content.isVideoClipContent) {
            activePlayerDiller.register(this)
        }
    }

    override fun unbind() {
        // Unregistering runs for every tile, including tiles that never registered because their
        // content was not a video clip.
        activePlayerDiller.unregister(this)
        itemView.setOnClickListener(null)
        content = null
    }

    override fun activate() {
        // Without bound content or a load URL, activate does nothing and the player stays hidden.
        val url = content?.loadUrl ?: return
        playerView.visibility = View.VISIBLE
        playerHolder.play(playerView, url)
    }

    override fun deactivate() {
        // Stops playback before hiding the view, so the shared player is released from this tile's
        // PlayerView.
        playerHolder.stop(playerView)
        playerView.visibility = View.INVISIBLE
    }
}
