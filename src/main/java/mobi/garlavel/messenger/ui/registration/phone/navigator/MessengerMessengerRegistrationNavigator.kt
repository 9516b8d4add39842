/*
 * Forwards the registration's two navigation steps to MessengerNavigator: a sent phone opens the
 * code entry for that number, and a confirmed phone calls its close.
 */
package mobi.garlavel.messenger.ui.registration.phone.navigator

import mobi.garlavel.messenger.ui.MessengerNavigator

/**
 * The phone registration's navigation inside the messenger's own activity.
 */
class MessengerMessengerRegistrationNavigator(
    private val messengerNavigator: MessengerNavigator
) : MessengerRegistrationNavigator {

    override fun openPhoneConfirmation(phoneNumber: String) {
        messengerNavigator.openPhoneConfirmation(phoneNumber)
    }

    override fun onPhoneConfirmed() {
        messengerNavigator.close()
    }
}
