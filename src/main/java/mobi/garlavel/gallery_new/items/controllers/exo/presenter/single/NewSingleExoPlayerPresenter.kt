/*
 * Runs one gallery video page on a player shared with other pages, which NewSinglePlayerHolder
 * lends to one presenter at a time. attach runs the base attach, links the view provider to the
 * video container and registers this presenter with the holder under its id. It then hides the
 * video view whenever the zoom stream reports zoom as active. The holder lends the player through
 * attachPlayer and takes it back through detachPlayer. detach undoes the registration and the view
 * binding.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.GalleryFetcherMediaSourceFactory
import mobi.garlavel.gallery_new.items.controllers.exo.view.provider.NewMultipleExoPlayerViewProvider
import mobi.garlavel.gallery_new.items.touch.ZoomEventsDispatcher

class NewSingleExoPlayerPresenter @Inject constructor(
    mediaSourceFactory: GalleryFetcherMediaSourceFactory,
    playerWatcher: PlayerWatcher,
    private val singlePlayerHolder: NewSinglePlayerHolder,
    private val exoPlayerViewProvider: NewMultipleExoPlayerViewProvider,
    private val zoomEventsDispatcher: ZoomEventsDispatcher,
) : ExoPlayerPresenter(playerWatcher, mediaSourceFactory) {

    /**
     * Subscription started in attach; it lives until detach disposes it.
     */
    private var attachDisposable: Disposable? = null
    /**
     * Pending delayed player hand-off; each attachPlayer call replaces it, so only the latest
     * hand-off can finish.
     */
    private var attachPlayerDisposable: Disposable? = null

    override fun attach(view: View, args: Bundle) {
        // The action runs when subscribe is called here, and defer waits to call observeZoomNot
        // until the action has finished.
        attachDisposable = Completable
            .fromAction {
                super.attach(view, args)
                exoPlayerViewProvider.attach(getVideoContainer())
                // Registration comes last because the holder may start handing the player to this
                // presenter at once if no other presenter holds it.
                singlePlayerHolder.attachPresenter(id, this)
            }
            .andThen(Observable.defer { zoomEventsDispatcher.observeZoomNot(id) })
            .subscribe { isZoomActive -> exoPlayerViewProvider.setVisibility(!isZoomActive) }
    }

    fun attachPlayer(player: ExoPlayerFacade) {
        // Cancels an earlier hand-off that is still waiting, so two delayed attaches never both
        // bind a player.
        attachPlayerDisposable.safeDispose()
        // A call at t=0 binds the player at about t=100 ms on the main thread; onErrorComplete
        // drops any error, because subscribe has no error handler.
        attachPlayerDisposable = Completable.complete()
            .delay(ATTACH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                exoPlayerViewProvider.attachPlayer(player)
                setPlayer(player)
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun preparePlayer(contentId: String) {
        // The info view is added only when both a cache entry and a player exist, and before the
        // base preparation runs.
        mediaCacheEntry?.let { mediaCache ->
            player?.let { player ->
                exoPlayerViewProvider.attachVideoInfoView(player, mediaCache.hasStreamingUrl(), contentId)
            }
        }
        super.preparePlayer(contentId)
    }

    override fun detach() {
        // The order is: stop the zoom subscription, leave the holder (which takes the player back
        // if this presenter holds it), unbind the views, then run the base detach.
        attachDisposable.safeDispose()
        attachDisposable = null
        singlePlayerHolder.detachPresenter(this)
        exoPlayerViewProvider.detach()
        super.detach()
    }

    fun detachPlayer() {
        // Also cancels a hand-off that is still pending, so a player already taken away is not
        // bound later.
        attachPlayerDisposable.safeDispose()
        attachPlayerDisposable = null
        // Does nothing if no player is set; otherwise the player is stopped before it is removed
        // from the views.
        player?.apply {
            stop()
            exoPlayerViewProvider.detachPlayer(this)
            exoPlayerViewProvider.detachVideoInfoView(this, getVideoContainer())
            setPlayer(null)
        }
    }

    override fun recreatePlayer() {
        // The holder acts only if some presenter currently holds the player; forceRecreateView
        // runs between the old player being destroyed and the new one being created.
        singlePlayerHolder.recreatePlayer { exoPlayerViewProvider.forceRecreateView() }
    }

    fun setAspectRatio(ratio: Float) {
        exoPlayerViewProvider.setAspectRatio(ratio)
    }

    private companion object {
        @Deprecated("Hard-coded delay before attaching the player")
        const val ATTACH_DELAY_MILLIS = 100L
    }
}
