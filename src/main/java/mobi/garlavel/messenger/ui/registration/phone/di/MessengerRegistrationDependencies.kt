package mobi.garlavel.messenger.ui.registration.phone.di

import androidx.lifecycle.ViewModelProvider

/**
 * What the phone registration screen takes from the activity's graph.
 */
interface MessengerRegistrationDependencies {
    val viewModelProviderFactory: ViewModelProvider.Factory
}
