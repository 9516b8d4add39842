/*
 * Base presenter that ties an ExoPlayerFacade to a container view and a cached media entry, with
 * subclasses creating the player and passing it in through setPlayer. attach takes the id from
 * args built by fillArgs and keeps the view as the container, init supplies the listener, and
 * prepare supplies the entry. Preparation happens once both a player and an entry are present,
 * started by whichever of setPlayer or prepare runs second. Subclasses must pass null to setPlayer
 * before detach.
 */
package mobi.garlavel.gallery.items.controllers.exo.presenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.bundle.createBundle

import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.GalleryFetcherMediaSourceFactory

abstract class ExoPlayerPresenter(
    private val playerWatcher: PlayerWatcher,
    private val mediaSourceFactory: GalleryFetcherMediaSourceFactory
) : Presenter {

    var player: ExoPlayerFacade? = null
        private set
        get() {
            return field
        }
    lateinit private var playerListener: PlayerInitListener
    private var videoContainer: ViewGroup? = null
    protected var id: Long = 0L
        private set
    protected var mediaCacheEntry: MediaCacheEntry? = null
        private set
        get() {
            return field
        }
    var contentId: String? = null
    @CallSuper
    override fun attach(view: View, args: Bundle) {
        // Both the id key and a ViewGroup view are required, and missing either throws
        // IllegalArgumentException; a plain View with a valid id still throws.
        if (args.containsKey(ID_ARG_KEY)) {
            id = args.getLong(ID_ARG_KEY)
            videoContainer = (view as? ViewGroup)
                ?: throw IllegalArgumentException("Provide a container for playerView")
            return
        }
        throw IllegalArgumentException("ID_ARG_KEY not presented in args")
    }

    protected open fun preparePlayer(contentId: String) {
        // Returns quietly until both player and entry exist, so an early call does nothing and a
        // later setPlayer or prepare runs it again.
        player ?: return
        mediaCacheEntry ?: return
        player?.preparePlayer(mediaSourceFactory.create(mediaCacheEntry!!))
    }
    protected fun setPlayer(value: ExoPlayerFacade?) {
        // Accepts only null to a player, which registers it with the watcher, fires onPlayerInit
        // and prepares it, or a player to null, which unregisters it before clearing the field;
        // anything else, such as swapping one player for another, goes to Assert.fail. init must
        // have run first, since playerListener is lateinit.
        when {
            player == null && value != null -> {
                player = value
                playerWatcher.attachPlayer(value)
                playerListener.onPlayerInit()
                preparePlayer(contentId ?: "")
            }
            player != null && value == null -> {
                playerWatcher.detachPlayer(player!!)
                playerListener.onPlayerDestroyed()
                player = value
            }
            else -> {
                Assert.fail("Unsupported state")
            }
        }
    }

    abstract fun recreatePlayer()

    @CallSuper
    override fun detach() {
        // A player still set here means setPlayer(null) was not called, so the watcher was never
        // told to detach it.
        if (player != null) {
            Assert.fail("Player should be detached from presenter after detach()")
        }
        videoContainer = null
        mediaCacheEntry = null
    }



    fun prepare(mediaCacheEntry: MediaCacheEntry, contentId: String) {
        this.mediaCacheEntry = mediaCacheEntry
        preparePlayer(contentId)
    }

    fun getVideoContainer(): ViewGroup {
        if (videoContainer != null) {
            return videoContainer!!;
        }
        throw IllegalStateException("Presenter is not attached")
    }

    fun init(listener: PlayerInitListener) {
        playerListener = listener
    }

    interface PlayerInitListener {
        fun onPlayerInit() {}
        fun onPlayerDestroyed() {}
    }
    companion object {
        @JvmStatic
        fun fillArgs(id: Long): Bundle = createBundle {
            set(ID_ARG_KEY, id)
        }

        private const val ID_ARG_KEY = "mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter.ID_ARG_KEY"
    }
}
