/*
 * Shows the map panel for one anonymous user in one of four states: user data, loading, empty or
 * retry. Each bind method sets the visibility of a fixed group of child views, and the last call
 * decides what is on screen. Callers subscribe to connectClicks and retryClicks and respond by
 * calling bindData, showLoading, bindRetry or setConnectButtonEnabled. Disposal is handled by the
 * wrapped DefaultDisposableViewHolder.
 */
package mobi.garlavel.map.panel

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.view.progress.DelayedProgressBar

class NewMapAnonPanelViewHolder(view: View) : DisposableViewHolder {

    private val baseHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)

    private val connectButton by bindView<Button>(R.id.btnConnect)
    private val requestSentButton by bindView<Button>(R.id.btnRequestSent)
    private val tryAgainImage by bindView<ImageView>(R.id.ivTryAgain)
    private val emptyText by bindView<TextView>(R.id.tvEmpty)
    private val avatarImage by bindView<ImageView>(R.id.ivAvatar)
    private val smilesCountText by bindView<TextView>(R.id.panelSmilesCount)
    private val loadingProgress by bindView<DelayedProgressBar>(R.id.pbLoading)
    /**
     * Each stream emits Unit per tap on its view, and the streams are created once at
     * construction.
     */
    val connectClicks: Observable<Unit> = connectButton.clicks()
    val retryClicks: Observable<Unit> = tryAgainImage.clicks()

    init {
        // Set once here, because none of the bind methods change this text; they only show or hide
        // it.
        emptyText.text = "\ud83d\ude12 \n\n${view.context.getString(R.string.map_user_unavailable)}"
    }

    override val view get() = baseHolder.view

    fun bindData(user: MapUser) {
        // showLoading(false) makes the content views visible and hides the progress, retry and
        // empty views before the status branch runs.
        showLoading(false)
        avatarImage.setImageResource(AnonIconGenerator.getAnonUserResource(user.user.id))
        smilesCountText.text = AnonSmilesFormatter.formatSmilesCount(view.context, user.user.totalSmilesCount)
        with(user) {
            // Only "none" shows the connect button; any other status, including an unexpected one,
            // shows the request-sent button.
            if (requestStatus == "none") {
                connectButton.isVisible = true
                requestSentButton.isVisible = false
            } else {
                connectButton.isVisible = false
                requestSentButton.isVisible = true
            }
        }
    }

    fun bindEmpty() {
        // INVISIBLE keeps each view's layout space, so the panel's size stays the same while only
        // the empty text is shown.
        ViewUtils.setViewsVisibility(View.INVISIBLE, avatarImage, smilesCountText, connectButton, requestSentButton,
                loadingProgress, tryAgainImage)
        emptyText.isVisible = true
    }

    fun bindRetry() {
        ViewUtils.setViewsVisibility(View.INVISIBLE, avatarImage, smilesCountText, connectButton, requestSentButton)
        ViewUtils.setViewsVisibility(View.GONE, loadingProgress, emptyText)
        ViewUtils.setViewVisibility(tryAgainImage, true)
    }

    fun showLoading(show: Boolean) {
        // For example, showLoading(true) makes the content invisible and shows the progress bar;
        // showLoading(false) does the reverse. In both cases the retry image and empty text are
        // hidden.
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.VISIBLE, avatarImage, smilesCountText, connectButton, requestSentButton)
        ViewUtils.setViewsVisibility(View.GONE, tryAgainImage, emptyText)
        ViewUtils.setViewsVisibility(show, loadingProgress)
    }

    override fun dispose() {
        baseHolder.dispose()
    }

    fun setConnectButtonEnabled(isEnabled: Boolean) {
        // bindData never changes the enabled flag, so a disabled button stays disabled through
        // later binds until this is called again.
        connectButton.isEnabled = isEnabled
    }
}
