package mobi.garlavel.gallery.items.elements.phone

import co.`milavia`.bricks.utils.bundle.BundleBuilder
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator

/**
 * Phone registration in the menu, where the chat tab asks a user without a phone for one: the code
 * entry opens over the phone entry, and a confirmed phone marks the phone state verified and shows
 * the chats.
 */
class ElementsMessengerRegistrationNavigator(
    private val rootNavigationController: RootNavigationController,
    private val phoneRequestStateModel: PhoneRequestStateModel
) : MessengerRegistrationNavigator {

    override fun openPhoneConfirmation(phoneNumber: String) {
        val args = BundleBuilder().also(PhoneNumberBundleSetter(phoneNumber)).bundle
        rootNavigationController.navigateTo(PhoneConfirmationFragment.TAG, args)
    }

    override fun onPhoneConfirmed() {
        phoneRequestStateModel.onVerified()
        rootNavigationController.newRoot(MainMenuItem.CHAT, null)
    }
}
