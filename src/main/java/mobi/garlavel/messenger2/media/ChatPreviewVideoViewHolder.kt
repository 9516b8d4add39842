/*
 * Wraps a video preview layout made of a player view, a sound toggle and a send button, each
 * looked up lazily from the root view on first access. Presenters resize the player to the video's
 * dimensions and subscribe to the click streams. Disposal is delegated to a default holder built
 * on the same view.
 */
package mobi.garlavel.messenger2.media

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class ChatPreviewVideoViewHolder(view: View) : DisposableViewHolder {
    private val disposableHolder = DefaultDisposableViewHolder(
            view
    )

    private val playerView: Lazy<PlayerView> = bindView(R.id.exoPlayerView)
    private val soundIcon: Lazy<View> = bindView(R.id.ivSound)
    private val sendButton: Lazy<View> = bindView(R.id.btnSendMediaToChat)

    val exoPlayerView: PlayerView
        get() = playerView.value
    val ivSound: View
        get() = soundIcon.value
    val btnSendMediaToChat: View
        get() = sendButton.value

    override val view get() = disposableHolder.view

    /**
     * Assumes the player view's parent is a CoordinatorLayout, since any other parent's params
     * make the cast throw. Assigning the params back is what applies the new size.
     */
    fun resize(width: Int, height: Int) {
        val params = exoPlayerView.layoutParams as CoordinatorLayout.LayoutParams
        params.width = width
        params.height = height
        exoPlayerView.layoutParams = params
    }

    override fun dispose() = disposableHolder.dispose()

    fun providePlayerView(): PlayerView {
        return exoPlayerView
    }

    fun sendClicks() = btnSendMediaToChat.clicks()

    fun soundClicks() = ivSound.clicks()
}
