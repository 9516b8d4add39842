/*
 * Each property here becomes a binding of its type inside MessengerRegistrationComponent, read
 * from the outer graph through this interface whenever something injected there needs it.
 */
package mobi.garlavel.messenger.ui.registration.phone.di

import androidx.lifecycle.ViewModelProvider

import mobi.garlavel.KeyboardController
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * What the phone registration screen takes from the activity's graph.
 */
interface MessengerRegistrationDependencies {
    val viewModelProviderFactory: ViewModelProvider.Factory
    val keyboardController: KeyboardController
    val phoneRequestStateModel: PhoneRequestStateModel
    val rootNavigationController: RootNavigationController
    val messengerNavigator: MessengerNavigator
    val messengerToolbarHelper: MessengerToolbarHelper
}
