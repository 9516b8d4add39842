/*
 * Drives a play/pause overlay icon from a paused flag held in StudioPauseViewModel, and flips that
 * flag when the user taps. On attach it subscribes to paused-state changes: a paused value fades
 * the icon in at once, and a resumed value fades it out after a delay. Taps on the icon or on the
 * player's video surface invert the flag, which comes back through the same subscription. Only one
 * fade runs at a time, tracked in a shared field that is cancelled before each new fade and on
 * detach.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.util.animateFadeIn
import mobi.garlavel.util.animateFadeOut

/**
 * Presenter that shows play/pause controls.
 * It knows about video player and clicks.
 * It communicates with rest of studio editing module with [StudioPauseViewModel].
 */
class StudioPausePresenter @Inject constructor(
        private val studioPauseViewModel: Lazy<StudioPauseViewModel>
) : DefaultViewPresenter<StudioPausePresenter.StudioPauseViewHolder>(), StudioEditingModePresenter {

    /**
     * Holds the running fade so a later state change or a detach can stop it; it is null when no
     * fade is tracked.
     */
    private var fadeAnimator: ViewPropertyAnimator? = null

    private fun cancelAnimation() {
        // The listener is removed before cancelling so the old fade's visibility callback cannot
        // run after a newer state has taken over.
        fadeAnimator?.setListener(null)
        fadeAnimator?.cancel()
        fadeAnimator = null
    }

    private fun StudioPauseViewHolder.setPauseState() {
        cancelAnimation()
        ivPlayControl.setImageResource(R.drawable.ic_video_big)
        // A fully shown icon is left as is, while an alpha below 1 catches a fade-out that was cut
        // short.
        if (ivPlayControl.visibility != View.VISIBLE || ivPlayControl.alpha < 1f) {
            fadeAnimator = animateFadeIn(ivPlayControl, listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    ViewUtils.setViewVisibility(ivPlayControl, true)
                }
            }).setStartDelay(0L)
        }
    }

    private fun StudioPauseViewHolder.setResumeState() {
        cancelAnimation()
        ivPlayControl.setImageResource(R.drawable.ic_pause_big)
        // Only a visible icon fades out, so resuming while it is already hidden just swaps the
        // drawable.
        if (ivPlayControl.visibility == View.VISIBLE) {
            // The fade starts after 2000 ms, so the icon stays on screen for two seconds after
            // resuming and is hidden only when the fade ends.
            fadeAnimator = animateFadeOut(ivPlayControl, listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils.setViewVisibility(ivPlayControl, false)
                }
            }).setStartDelay(RESUME_ANIMATION_START_DELAY_MS)
        }
    }

    override fun StudioPauseViewHolder.attachInternal(args: Bundle) {
        // Repeated values are dropped, so the same state emitted again does not restart a fade.
        val pausedStateDisposable = getPauseViewModel().pausedStateChanges
                .distinctUntilChanged()
                .subscribe { isPaused ->
                    if (isPaused) {
                        setPauseState()
                    } else {
                        setResumeState()
                    }
                }
        addDisposable(pausedStateDisposable)

        // When playerVideoContent or its surface view is null, only taps on the icon are observed.
        val playControlClicksDisposable = Observable.merge(
                ivPlayControl.clicks(),
                playerVideoContent?.videoSurfaceView?.let { it.clicks() } ?: Observable.empty())
                .subscribe {
                    // invert value
                    getPauseViewModel().isPaused = !getPauseViewModel().isPaused
                }
        addDisposable(playControlClicksDisposable)
    }

    override fun createViewHolder(view: View) = StudioPauseViewHolder(view)

    override fun StudioPauseViewHolder.detachInternal() {
        // Stops any pending fade so its listener does not touch views after detach.
        cancelAnimation()
    }

    /**
     * Dagger's Lazy creates the view model on the first get() and returns that same instance
     * afterwards.
     */
    private fun getPauseViewModel() = studioPauseViewModel.get()

    /**
     * Returning false leaves the back press for other handlers.
     */
    override fun back() = false

    companion object {
        private const val RESUME_ANIMATION_START_DELAY_MS = 2000L
    }

    /**
     * Disposable tracking is delegated to DefaultDisposableViewHolder, which receives the
     * subscriptions added in attachInternal.
     */
    class StudioPauseViewHolder(
            view: View
    ) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val playerVideoContent by bindView<PlayerView>(R.id.playerVideoContent)
        val ivPlayControl by bindView<ImageView>(R.id.ivPlayControl)
    }
}
