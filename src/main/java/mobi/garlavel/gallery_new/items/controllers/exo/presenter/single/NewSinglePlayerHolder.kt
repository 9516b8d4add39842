/*
 * Owns the single ExoPlayer of a gallery scope and lends it to whichever registered item presenter
 * is on the central page. attach must run before presenters register, since handing the player out
 * asserts that one exists. Presenters register by gallery item id; the first one gets the player
 * at once. When the pager reports a new central page with playable content, the player moves from
 * the current presenter to that item's presenter. recreatePlayer swaps in a fresh player for the
 * current presenter. detach destroys the player, and playerChangeListener hears of each player
 * created and destroyed.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.util.ContentUtils

@GalleryScope
class NewSinglePlayerHolder @Inject constructor(
    private val galleryAdapterItemsDelegate: AdapterItemDelegate,
    private val galleryContentData: GalleryContentData,
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val exoPlayerFactory: ExoPlayerFactory
) : PagerScrollListener {

    /**
     * Readable from outside, but only this holder creates, replaces or destroys it.
     */
    var player: ExoPlayerFacade? = null
        private set

    /**
     * The presenter currently holding the player; at most one at a time.
     */
    private var presenter: NewSingleExoPlayerPresenter? = null

    /** Hands the single player over to the presenter of the new central page */
    private val pageListener = CentralPageListener()

    /**
     * Keyed by gallery item id; registering again with the same id replaces the earlier presenter.
     */
    private val presenters = LinkedHashMap<Long, NewSingleExoPlayerPresenter>()

    fun attach() {
        val player = createPlayer()
        // The listener is told about the new player before the field is set.
        playerChangeListener?.onPlayerCreated(player)
        this.player = player
        pagerScrollNotifier.registerListener(pageListener)
    }

    fun attachPresenter(galleryItemId: Long, presenter: NewSingleExoPlayerPresenter) {
        presenters[galleryItemId] = presenter
        // Presenters registered later wait until their page becomes central.
        if (this.presenter == null) {
            startPresenter(presenter)
        }
    }

    fun detach() {
        pagerScrollNotifier.unregisterListener(pageListener)
        // The listener is told before the player is destroyed, and clearing the field makes a
        // second detach do nothing.
        player?.let { currentPlayer ->
            playerChangeListener?.onPlayerDestroyed(currentPlayer)
            currentPlayer.destroy()
            this.player = null
        }
    }

    fun detachPresenter(presenter: NewSingleExoPlayerPresenter) {
        // filter builds a new map, so removing entries in forEach never changes the map being
        // iterated; every id that maps to this instance is removed.
        presenters
            .filter { (_, value) -> value === presenter }
            .forEach { (id, _) -> presenters.remove(id) }
        if (this.presenter === presenter) {
            detachCurrentPresenter()
        }
    }

    fun recreatePlayer(middleAction: () -> Unit) {
        // With no current presenter nothing happens, and middleAction is not run either. Otherwise
        // the order is: take the player back, destroy it, run middleAction, create a new player,
        // then restart the same presenter.
        presenter?.let { presenter ->
            detachCurrentPresenter()
            player?.also { playerChangeListener?.onPlayerDestroyed(it) }?.destroy()
            middleAction()
            player = createPlayer().also { playerChangeListener?.onPlayerCreated(it) }
            startPresenter(presenter)
        }
    }

    private fun startPresenter(presenter: NewSingleExoPlayerPresenter) {
        this.presenter = presenter
        if (player != null) {
            // The not-null assertion is needed because a mutable property cannot be smart-cast.
            presenter.attachPlayer(player!!)
        } else {
            Assert.fail("Player is not ready")
        }
    }

    private fun createPlayer(): ExoPlayerFacade {
        val exoPlayer = exoPlayerFactory.createPlayer(detachSurfaceTimeout = 16L)
        // Each created player is switched to foreground mode before use.
        exoPlayer.setForegroundMode(true)
        return exoPlayer
    }

    private fun detachCurrentPresenter() {
        presenter?.let {
            it.detachPlayer()
            presenter = null
        }
    }

    private inner class CentralPageListener : PagerScrollListener {
        private fun isPlayable(adapterItem: GalleryAdapterItem): Boolean {
            val contentItem = adapterItem as? GalleryAdapterContentItem ?: return false
            val content = contentItem.contentId?.let { galleryContentData.getContent(it) } ?: return false
            // The unconverted-GIF check comes first, so such content is rejected even though isGif
            // would accept it.
            return when {
                ContentUtils.isUnconvertedGif(content) -> false
                ContentUtils.isVideo(content) -> true
                ContentUtils.isGif(content) -> true
                else -> false
            }
        }

        private fun activatePresenterAt(itemPosition: Int) {
            val adapterItem = galleryAdapterItemsDelegate.getAdapterItem(itemPosition) ?: run {
                Assert.fail("galleryItemHolder not found")
                return
            }
            if (!isPlayable(adapterItem)) return

            // A page whose presenter has not registered only raises a soft failure and leaves the
            // player where it is.
            val presenter = presenters[adapterItem.id] ?: run {
                SoftAssert.fail("presenter not attached")
                return
            }

            // If the page's presenter already holds the player, nothing is done, which avoids
            // detaching and reattaching it.
            if (presenter !== this@NewSinglePlayerHolder.presenter) {
                detachCurrentPresenter()
                startPresenter(presenter)
            }
        }

        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            // Only the new position matters; the old position is ignored.
            activatePresenterAt(newPosition)
        }
    }

    var playerChangeListener: PlayerInstanceListener? = null

    interface PlayerInstanceListener {
        /**
         * The empty defaults let an implementer override only the callback it needs.
         */
        fun onPlayerCreated(player: ExoPlayerFacade) {}
        fun onPlayerDestroyed(player: ExoPlayerFacade) {}
    }
}
