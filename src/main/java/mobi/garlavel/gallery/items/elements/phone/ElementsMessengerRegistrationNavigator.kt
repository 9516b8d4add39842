package mobi.garlavel.gallery.items.elements.phone

import co.`milavia`.bricks.utils.bundle.BundleBuilder
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator

/**
 * Phone registration started from a gallery element in the menu: the screens open over the menu,
 * and a confirmed phone marks the element's phone state verified before both screens close.
 */
class ElementsMessengerRegistrationNavigator(
    private val rootNavigationController: RootNavigationController,
    private val phoneRequestStateModel: PhoneRequestStateModel
) : MessengerRegistrationNavigator {

    override fun openPhoneConfirmation(phoneNumber: String) {
        val args = BundleBuilder().also(PhoneNumberBundleSetter(phoneNumber)).bundle
        rootNavigationController.navigateTo(PHONE_CONFIRMATION_KEY, args)
    }

    override fun onPhoneConfirmed() {
        phoneRequestStateModel.onVerified()
        rootNavigationController.removeScreensByKey(PHONE_REQUESTING_KEY, PHONE_CONFIRMATION_KEY)
    }

    private companion object {
        /**
         * The screen keys the menu's fragment creator opens the two phone screens under.
         */
        const val PHONE_REQUESTING_KEY = "PhoneRequestingFragment"
        const val PHONE_CONFIRMATION_KEY = "PhoneConfirmationFragment"
    }
}
