/*
 * Scrolls an attached NestedScrollView to a settings item, then briefly highlights that item by
 * running its background transition and animating its main text color. attach must be called first
 * for the scroll to happen. Without it the scroll is skipped, but the highlight still runs. detach
 * drops the view reference.
 */
package mobi.garlavel.profile.settings.vanilla

import android.animation.ObjectAnimator
import android.graphics.drawable.TransitionDrawable

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.view.settings.SettingsItemLayout

class ItemScrollPresenter @Inject constructor() {

    private var scrollView: NestedScrollView? = null

    /**
     * Scrolls so the item's bottom edge is at the top of the scroll range, then waits 500 ms so
     * the scroll can settle before highlighting.
     */
    fun animateScrollAndHighLight(settingsItemLayout: SettingsItemLayout) {
        scrollView?.smoothScrollTo(0, settingsItemLayout.bottom)
        settingsItemLayout.postDelayed({
            highlightSettingsItem(settingsItemLayout)
        }, ANIMATION_TIMEOUT_MS)
    }

    private fun highlightSettingsItem(settingsItemLayout: SettingsItemLayout) {
        // Precondition: the item's background must be a TransitionDrawable, or this cast throws
        // ClassCastException.
        val drawable = settingsItemLayout.background as TransitionDrawable
        drawable.startTransition(200)

        // ObjectAnimator finds the target by the property name, so SettingsItemLayout needs a
        // setMainTextColor setter. The color goes from the current text color to blue over 200 ms,
        // after a 500 ms delay.
        ObjectAnimator.ofArgb(
            settingsItemLayout,
            MAIN_TEXT_COLOR,
            settingsItemLayout.mainTextColor,
            ContextCompat.getColor(settingsItemLayout.context, R.color.blue)
        ).apply {
            duration = ANIMATION_DURATION_MS
            startDelay = START_DELAY_MS
            start()
        }

        // This is called right after startTransition, so the background reverses over 500 ms.
        drawable.reverseTransition(ANIMATION_TIMEOUT_MS.toInt())
    }

    fun attach(nestedScrollView: NestedScrollView) {
        this.scrollView = nestedScrollView
    }

    fun detach() {
        scrollView = null
    }

    private companion object {

        private const val ANIMATION_DURATION_MS = 200L

        private const val ANIMATION_TIMEOUT_MS = 500L

        private const val START_DELAY_MS = 500L

        const val MAIN_TEXT_COLOR: String = "mainTextColor"
    }
}
