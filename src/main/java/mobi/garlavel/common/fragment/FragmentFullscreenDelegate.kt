/*
 * Puts a fragment into a fullscreen layout by hiding the status bar overlay, giving a top view a
 * status bar margin and the content view a navigation bar margin. On exit only the overlay is
 * shown again; the margins stay. One fullscreenApplied flag is shared by every entry point, so
 * repeated make calls do nothing until an exit, and an exit does nothing unless a make call came
 * first.
 */
package mobi.garlavel.common.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.util.applyNavigationBarMargin
import mobi.garlavel.util.applyStatusBarMargin
import mobi.garlavel.util.hideStatusBarOverlay
import mobi.garlavel.util.showStatusBarOverlay

class FragmentFullscreenDelegate() {

    private var fullscreenApplied: Boolean = false

    internal fun exitFullscreen(fragment: Fragment) {
        if (!fullscreenApplied) return
        val activity = fragment.requireActivity()
        activity.showStatusBarOverlay()
        fullscreenApplied = false
    }

    fun attachFullscreenCallbacks(
        fragment: Fragment,
        lifecycle: Lifecycle,
        view: View,
        topView: View
    ) {
        // Applied right away; the onStart callback reapplies it after each onStop has cleared the
        // flag.
        makeFullScreenIfNeeded(fragment, view, topView)

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    makeFullScreenIfNeeded(fragment, view, topView)
                }
            }
        )

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStop() {
                    exitFullscreen(fragment)
                }
            }
        )
    }

    /**
     * A direct call is also a no-op while the flag is set, the same as through the lifecycle
     * callbacks.
     */
    fun makeFullScreenIfNeeded(fragment: Fragment, view: View, topView: View){
        if (fullscreenApplied) return
        fragment.makeFullScreen(view, topView)
        fullscreenApplied = true
    }
}

/**
 * Does not touch any flag, so calling it directly bypasses the delegate's tracking.
 */
fun Fragment.makeFullScreen(view: View, topView: View) {
    val activity = requireActivity()
    activity.hideStatusBarOverlay()
    topView.applyStatusBarMargin()
    view.applyNavigationBarMargin()
}
