package co.`milavia`.bricks.extras.uihelper

import android.app.Activity
import android.view.View

/**
 * Hides and shows the system bars of [activity]'s window. [level]: [LEVEL_LOW_PROFILE] only dims
 * them, [LEVEL_HIDE_STATUS_BAR] hides the status bar, [LEVEL_LEAN_BACK] hides both bars until the
 * next touch, [LEVEL_IMMERSIVE] hides both until the user swipes them in. [flags] may add
 * [FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES] or [FLAG_IMMERSIVE_STICKY].
 */
class SystemUiHelper(
    private val activity: Activity,
    private val level: Int,
    private val flags: Int
) {

    @Suppress("DEPRECATION")
    fun hide() {
        var visibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        if (level >= LEVEL_HIDE_STATUS_BAR) {
            visibility = visibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (level >= LEVEL_LEAN_BACK) {
            visibility = visibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        if (level >= LEVEL_IMMERSIVE) {
            visibility = visibility or if (flags and FLAG_IMMERSIVE_STICKY != 0) {
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }
        activity.window.decorView.systemUiVisibility = visibility
    }

    @Suppress("DEPRECATION")
    fun show() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    companion object {
        const val LEVEL_LOW_PROFILE = 0
        const val LEVEL_HIDE_STATUS_BAR = 1
        const val LEVEL_LEAN_BACK = 2
        const val LEVEL_IMMERSIVE = 3

        const val FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES = 0x1
        const val FLAG_IMMERSIVE_STICKY = 0x2
    }
}
