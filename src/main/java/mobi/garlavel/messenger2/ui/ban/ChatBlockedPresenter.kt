/*
 * Drives the blocked-chat view. After the base presenter's attach, it puts a random emoji in the
 * text view and subscribes to support-button clicks, which open the feedback activity through the
 * messenger navigator. The subscription is registered with addDisposable so the base presenter
 * holds it. The nested view holder hands its view and dispose calls to a
 * DefaultDisposableViewHolder and binds the two widgets by id.
 */
package mobi.garlavel.messenger2.ui.ban

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.util.GarlaVelUtils

class ChatBlockedPresenter @Inject constructor(
    private val messengerNavigator: NewMessengerNavigator
) : DefaultViewPresenter<ChatBlockedPresenter.ChatBlockedViewHolder>() {

    override fun attach(view: View, args: Bundle) {
        // Must run first, because viewHolder is read on the next lines.
        super.attach(view, args)
        viewHolder.emodjiText.text = GarlaVelUtils.getRandomEmoji()
        // clicks() emits Unit per tap; the method reference matches that signature, which is why
        // onSupportClicked takes an unused Unit.
        addDisposable(viewHolder.supportButton.clicks().subscribe(this::onSupportClicked))
    }

    private fun onSupportClicked(unit: Unit) {
        messengerNavigator.openFeedbackActivity()
    }

    override fun createViewHolder(view: View) = ChatBlockedViewHolder(view)

    /**
     * Only the view and dispose members are delegated; the widget bindings are resolved from the
     * same view through bindView.
     */
    class ChatBlockedViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        override val view get() = disposableHolder.view
        override fun dispose() = disposableHolder.dispose()

        val emodjiText: TextView by bindView(R.id.emodjiText)
        val supportButton: Button by bindView(R.id.supportButton)
    }
}
