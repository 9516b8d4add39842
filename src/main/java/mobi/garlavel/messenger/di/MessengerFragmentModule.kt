/*
 * Dagger module that picks the registration navigator and toolbar controller from the activity
 * hosting the fragment. Both providers branch the same way: a MessengerBaseActivity gets the
 * messenger implementations, a MenuActivity gets the Elements ones, and any other activity reaches
 * Assert.fail and then falls back to the messenger implementation. With @FragmentScope, each
 * fragment component builds each object once.
 */
package mobi.garlavel.messenger.di

import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.Assert
import dagger.Module
import dagger.Provides
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.elements.phone.ElementsMessengerRegistrationNavigator
import mobi.garlavel.gallery.items.elements.phone.ElementsMessengerRegistrationToolbarController
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.MessengerBaseActivity
import mobi.garlavel.messenger.ui.MessengerNavigator
import mobi.garlavel.messenger.ui.MessengerToolbarHelper
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerMessengerRegistrationNavigator
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerMessengerRegistrationToolbarController
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController

@Module
class MessengerFragmentModule {

    @Provides
    @FragmentScope
    fun provideMessengerRegistrationNavigator(
        activity: AppCompatActivity,
        phoneRequestStateModel: PhoneRequestStateModel,
        rootNavigationController: RootNavigationController,
        messengerNavigator: MessengerNavigator
    ): MessengerRegistrationNavigator {
        return when (activity) {
            is MessengerBaseActivity -> MessengerMessengerRegistrationNavigator(messengerNavigator)
            is MenuActivity -> ElementsMessengerRegistrationNavigator(rootNavigationController, phoneRequestStateModel)
            else -> {
                Assert.fail("Unsupported activity=$activity")
                // If Assert.fail returns, the provider still yields a usable navigator rather than
                // nothing.
                MessengerMessengerRegistrationNavigator(messengerNavigator)
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideMessengerRegistrationToolbarController(
        activity: AppCompatActivity,
        messengerToolbarHelper: MessengerToolbarHelper
    ): MessengerRegistrationToolbarController {
        return when (activity) {
            is MessengerBaseActivity -> MessengerMessengerRegistrationToolbarController(messengerToolbarHelper)
            is MenuActivity -> ElementsMessengerRegistrationToolbarController()
            else -> {
                Assert.fail("Unsupported activity=$activity")
                // Same fallback as the navigator, so an unexpected host gets the messenger toolbar
                // behaviour.
                MessengerMessengerRegistrationToolbarController(messengerToolbarHelper)
            }
        }
    }
}
