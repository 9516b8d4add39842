/*
 * Drives the location request popup with three button click streams, a text line, and slide and
 * fade animations on the popup layout. show swaps the text and animates the popup in, first
 * animating it out when it is already visible.
 */
package mobi.garlavel.map

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class MapNotificationViewHolder(view: View) : DisposableViewHolder {

    private val disposableHolder: DisposableViewHolder = DefaultDisposableViewHolder(view)
    private val acceptButton: Button by bindView(R.id.btnAccept)
    private val rejectButton: Button by bindView(R.id.btnReject)
    private val closeButton: ImageButton by bindView(R.id.btnClose)
    private val popupLayout: LinearLayout by bindView(R.id.popupLocationRequest)
    private val requestInfoText: TextView by bindView(R.id.tvRequestInfo)

    fun acceptClicks(): Observable<Unit> = acceptButton.clicks()
    fun rejectClicks(): Observable<Unit> = rejectButton.clicks()
    fun closeClicks(): Observable<Unit> = closeButton.clicks()

    override fun dispose() {
        // Cancelling the running animation keeps its end action, such as setting the popup GONE,
        // from running after disposal.
        popupLayout.animate().cancel()
    }

    override val view: View get() = disposableHolder.view

    fun show(data: String) {
        // The text is replaced before any hide animation starts, so an outgoing popup already
        // shows the new message.
        bindData(data)
        if (popupLayout.visibility == View.VISIBLE) {
            hide().withEndAction { animatePopupIn() }
        } else {
            animatePopupIn()
        }
    }

    fun showButtons(show: Boolean) {
        ViewUtils.setViewsVisibility(show, acceptButton, rejectButton)
    }

    fun bindData(data: String) {
        requestInfoText.text = data
    }

    private fun animatePopupIn() {
        popupLayout.animate()
            .translationY(100f)
            .alpha(1f)
            .withStartAction {
                // The start action resets alpha to 0 and makes the popup visible, so it fades from
                // transparent to opaque while moving to a translationY of 100.
                popupLayout.alpha = 0f
                popupLayout.visibility = View.VISIBLE
            }
    }

    fun hide(): ViewPropertyAnimator {
        return popupLayout.animate()
            .translationY(0f)
            .alpha(0f)
            .withEndAction { popupLayout.visibility = View.GONE }
    }
}
