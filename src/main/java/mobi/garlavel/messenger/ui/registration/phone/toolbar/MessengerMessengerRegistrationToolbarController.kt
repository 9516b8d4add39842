package mobi.garlavel.messenger.ui.registration.phone.toolbar

import android.view.View

import mobi.garlavel.R
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * The phone registration's toolbar inside the messenger's own activity: the activity's toolbar,
 * through [MessengerToolbarHelper].
 */
class MessengerMessengerRegistrationToolbarController(
    private val messengerToolbarHelper: MessengerToolbarHelper
) : MessengerRegistrationToolbarController {

    /**
     * The action is the toolbar's here, so the screen's own action button (the menu's) is hidden.
     */
    override fun attach(view: View) {
        view.findViewById<View>(R.id.phoneRequestButton)?.visibility = View.GONE
    }

    override fun detach() {
        messengerToolbarHelper.hideActionView()
    }

    override fun initActionView(stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        messengerToolbarHelper.showActionView(stringResId, listener, enable)
    }

    override fun setActionViewEnabled(isEnabled: Boolean) {
        messengerToolbarHelper.setActionViewEnabled(isEnabled)
    }

    override fun setTitle(title: String, backButton: Boolean) {
        messengerToolbarHelper.setTitle(title, backButton)
    }
}
