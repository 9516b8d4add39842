/*
 * Builds the views for the video player: a hidden info label and an inflated PlayerView whose
 * layout depends on SdkUtil.geOreo() and the fullscreen feed flag.
 */
package mobi.garlavel.gallery.items.controllers.exo.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.MainThread

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil

import com.google.android.exoplayer2.ui.PlayerView

import javax.inject.Inject

import mobi.garlavel.R

class ExoPlayerViewFactory @Inject constructor(private val context: Context) {

    @MainThread
    fun createInfoView(): TextView {
        return TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The margin is in raw pixels, not dp.
                leftMargin = 10
            }
            // Starts GONE, taking no space until a caller shows it.
            visibility = View.GONE
            setBackgroundColor(Color.RED)
            setTextColor(Color.WHITE)
        }
    }

    @MainThread
    fun createPlayerView(isVerticalBarrelFeedEnabled: Boolean): PlayerView {
        Assert.assertRunOnMainThread("player must be created on main thread")

        // Covers all four flag combinations; for example, geOreo true with the flag true gives
        // playerview_surface_fullscreen, and both false gives playerview_texture.
        val playerViewLayout = when {
            SdkUtil.geOreo() && isVerticalBarrelFeedEnabled -> R.layout.playerview_surface_fullscreen
            SdkUtil.geOreo() && !isVerticalBarrelFeedEnabled -> R.layout.playerview_surface
            !SdkUtil.geOreo() && isVerticalBarrelFeedEnabled -> R.layout.playerview_texture_fullscreen
            else -> R.layout.playerview_texture
        }

        // Inflated without a parent, so the root's layout params are dropped; the last frame stays
        // on screen when the player resets, and the shutter behind it is transparent.
        return (LayoutInflater.from(context).inflate(playerViewLayout, null, false) as PlayerView).apply {
            setKeepContentOnPlayerReset(true)
            setShutterBackgroundColor(Color.TRANSPARENT)
        }
    }
}
