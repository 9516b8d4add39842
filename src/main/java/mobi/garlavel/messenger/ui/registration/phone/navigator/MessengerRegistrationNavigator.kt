package mobi.garlavel.messenger.ui.registration.phone.navigator

/**
 * Where the phone registration screens lead; the host activity decides (the messenger's own
 * activity or the menu).
 */
interface MessengerRegistrationNavigator {

    /**
     * Opens the screen where the code sent to [phoneNumber] is entered.
     */
    fun openPhoneConfirmation(phoneNumber: String)

    /**
     * The phone is confirmed, which ends the registration.
     */
    fun onPhoneConfirmed()
}
