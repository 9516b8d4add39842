/*
 * Turns a content state and a thumb state into the visibility of the progress, content and error
 * parts of a `GarlaVelLoaderStateView`. `applyStates` is the only public entry point and chooses
 * which state drives the view. A thumb that should show and needs blurring is driven by its own
 * status. A shown, unblurred thumb turns the content state into a "while shown" variant, and with
 * no thumb the content state is applied as it is. The two delays given to the constructor are used
 * only for `LoadingWhileShownState` and `ErrorWhileNoConnectionState`, and the class keeps no
 * other state.
 */
package mobi.garlavel.gallery_new.items.controllers

import mobi.garlavel.gallery.items.controllers.ContentState
import mobi.garlavel.gallery.items.controllers.ErrorState
import mobi.garlavel.gallery.items.controllers.ErrorWhileNoConnectionState
import mobi.garlavel.gallery.items.controllers.ErrorWhileShowingState
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderStateView
import mobi.garlavel.gallery.items.controllers.LoadingState
import mobi.garlavel.gallery.items.controllers.LoadingWhileShownState
import mobi.garlavel.gallery.items.controllers.ShownState
import mobi.garlavel.gallery.items.controllers.UndefinedState
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbStatus

class NewGarlaVelLoaderViewControllerStatesMerger(
    private val stateView: GarlaVelLoaderStateView,
    private val progressDelayMillis: Long,
    private val errorDelayMillis: Long
) {

    /**
     * Every branch sets all three visibilities, so nothing left over from the previous state stays
     * on screen; `UndefinedState` is the only case that leaves the view exactly as it was.
     */
    private fun GarlaVelLoaderStateView.applyContentState(contentState: ContentState) {
        when (contentState) {
            LoadingState -> {
                setProgressVisibility(visible = true)
                setContentVisibility(visible = true)
                setErrorVisibility(visible = false)
            }
            LoadingWhileShownState -> {
                setContentVisibility(visible = true)
                // Progress is given `progressDelayMillis` as its delay here, while the content
                // stays visible; `LoadingState` above shows progress with no delay.
                setProgressVisibility(visible = true, delay = progressDelayMillis)
                setErrorVisibility(visible = false)
            }
            ShownState -> {
                setProgressVisibility(visible = false)
                setContentVisibility(visible = true)
                setErrorVisibility(visible = false)
            }
            is ErrorState -> {
                setProgressVisibility(visible = false)
                setContentVisibility(visible = false)
                setErrorVisibility(visible = true)
            }
            is ErrorWhileShowingState -> {
                setProgressVisibility(visible = false)
                setContentVisibility(visible = true)
                // Unlike `ErrorState`, the content stays visible beside the error.
                setErrorVisibility(visible = true)
            }
            is ErrorWhileNoConnectionState -> {
                setProgressVisibility(visible = false)
                setContentVisibility(visible = true)
                // This is the only place `errorDelayMillis` is used; progress is hidden and
                // content stays visible.
                setErrorVisibility(visible = true, delay = errorDelayMillis)
            }
            UndefinedState -> {
                //do nothing
            }
        }
    }

    /**
     * Thumb-only mapping: `LOADING` shows progress with the content hidden, unlike `LoadingState`.
     * `NOT_LOADED` and `UNDEFINED` hide all three parts, and any other status falls to `else`,
     * which leaves the view untouched.
     */
    private fun GarlaVelLoaderStateView.applyThumbStatus(thumbState: ImmutableThumbState) {
        when (thumbState.status) {
            ThumbStatus.LOADING -> {
                setProgressVisibility(visible = true)
                setErrorVisibility(visible = false)
                setContentVisibility(visible = false)
            }
            ThumbStatus.NOT_LOADED -> {
                setProgressVisibility(visible = false)
                setErrorVisibility(visible = false)
                setContentVisibility(visible = false)
            }
            ThumbStatus.SHOWN -> {
                setProgressVisibility(visible = false)
                setErrorVisibility(visible = false)
                setContentVisibility(visible = true)
            }
            ThumbStatus.UNDEFINED -> {
                setProgressVisibility(visible = false)
                setErrorVisibility(visible = false)
                setContentVisibility(visible = false)
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * While the thumb is shown, loading and error states turn into their "while shown" variants
     */
    private fun adjustContentState(contentState: ContentState, thumbState: ImmutableThumbState): ContentState {
        // The state is changed only while the thumb is `SHOWN`: `LoadingState` becomes
        // `LoadingWhileShownState`, and `ErrorState(code, text)` becomes `ErrorWhileShowingState`
        // with the same code and text. Any other content state, or any other thumb status, is
        // returned unchanged.
        var state = contentState
        if (thumbState.status == ThumbStatus.SHOWN) {
            if (contentState == LoadingState) {
                state = LoadingWhileShownState
            } else if (contentState is ErrorState) {
                state = ErrorWhileShowingState(contentState.code, contentState.text)
            }
        }
        return state
    }

    /**
     * A blurred thumb is driven by the thumb status alone, otherwise by the content state
     */
    private fun GarlaVelLoaderStateView.applyThumbAwareStates(contentState: ContentState, thumbState: ImmutableThumbState) {
        // Example: `shouldShowThumb` true with `needToBlur` false and status `SHOWN`, plus
        // `LoadingState`, gives `LoadingWhileShownState`, so content stays visible with delayed
        // progress. With `shouldShowThumb` false, the same input shows progress at once.
        if (thumbState.shouldShowThumb) {
            if (thumbState.needToBlur) {
                applyThumbStatus(thumbState)
            } else {
                applyContentState(adjustContentState(contentState, thumbState))
            }
        } else {
            applyContentState(contentState)
        }
    }

    /**
     * Applies [contentState] and [thumbState] to the [stateView]
     */
    fun applyStates(contentState: ContentState, thumbState: ImmutableThumbState) {
        stateView.applyThumbAwareStates(contentState, thumbState)
    }
}
