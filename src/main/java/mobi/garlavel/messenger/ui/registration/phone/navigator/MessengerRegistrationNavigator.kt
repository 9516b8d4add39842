package mobi.garlavel.messenger.ui.registration.phone.navigator

/**
 * Where the phone registration screens lead; the host activity decides (the messenger's own
 * activity or the menu).
 */
interface MessengerRegistrationNavigator
