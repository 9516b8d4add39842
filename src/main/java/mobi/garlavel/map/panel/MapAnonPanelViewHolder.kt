/*
 * Wraps the anonymous-user panel layout. It binds views by id and exposes connect-button clicks as
 * an Observable. bindData fills the avatar, the formatted smiles count and the button state from a
 * user and a request status. View access and disposal go to a DefaultDisposableViewHolder built
 * from the same view.
 */
package mobi.garlavel.map.panel

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.rest.content.User

class MapAnonPanelViewHolder(view: View) : DisposableViewHolder {
    private val disposableView = DefaultDisposableViewHolder(view)

    private val avatarView by bindView<ImageView>(R.id.ivAvatar)
    private val smilesCountView by bindView<TextView>(R.id.panelSmilesCount)

    private val connectButton by bindView<Button>(R.id.btnConnect)
    private val requestSentButton by bindView<Button>(R.id.btnRequestSent)

    /**
     * Created during construction, after the delegated views above, so connectButton is resolved
     * from the view as soon as the holder exists.
     */
    val connectClicks: Observable<Unit> = connectButton.clicks()

    fun bindData(user: User, requestStatus: String) {
        avatarView.setImageResource(AnonIconGenerator.getAnonUserResource(user.id))
        // The text keeps the bold span built by AnonSmilesFormatter from the user's total.
        smilesCountView.text = AnonSmilesFormatter.formatSmilesCount(getContext(), user.totalSmilesCount)

        // Only the exact status "none" shows the connect button; every other status shows the
        // request-sent button instead, and exactly one of the two is visible.
        if (requestStatus == "none") {
            connectButton.visibility = View.VISIBLE
            requestSentButton.visibility = View.GONE
        } else {
            connectButton.visibility = View.GONE
            requestSentButton.visibility = View.VISIBLE
        }
    }

    override fun dispose() = disposableView.dispose()

    override val view: View get() = disposableView.view
}
