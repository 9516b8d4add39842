package mobi.garlavel.explore2.ui.player

import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject
import mobi.garlavel.explore2.di.ExploreTwoScope
import mobi.garlavel.explore2.ui.player.cache.ExploreTwoSimpleCacheProvider
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory

/**
 * The one video player of an explore page: it plays in one view at a time, so starting it in a
 * view takes it from the view it played in before. It lives from attach to detach.
 */
@ExploreTwoScope
class ExploreSinglePlayerHolder @Inject constructor(
    private val exoPlayerFactory: ExoPlayerFactory,
    private val exploreTwoSimpleCacheProvider: ExploreTwoSimpleCacheProvider
) {

    private var player: ExoPlayerFacade? = null
    private var playerView: PlayerView? = null

    fun attach() {
        if (player == null) {
            player = exoPlayerFactory.createPlayer().apply { setAudioEnabled(false) }
        }
    }

    fun detach() {
        playerView?.let { player?.detach(it) }
        playerView = null
        player?.destroy()
        player = null
    }

    /**
     * Plays [url] in [view]; does nothing before attach.
     */
    fun play(view: PlayerView, url: String) {
        val player = player ?: return
        playerView?.let { player.detach(it) }
        playerView = view
        player.attach(view)
        player.preparePlayer(exploreTwoSimpleCacheProvider.createMediaSource(url))
        player.resume()
    }

    /**
     * Stops the playback if it runs in [view]; a view the player has left is not touched.
     */
    fun stop(view: PlayerView) {
        if (playerView != view) return
        player?.pause()
        player?.detach(view)
        playerView = null
    }
}
