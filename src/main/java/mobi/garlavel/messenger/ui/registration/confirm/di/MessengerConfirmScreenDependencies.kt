package mobi.garlavel.messenger.ui.registration.confirm.di

import androidx.lifecycle.ViewModelProvider

/**
 * What the phone confirmation screen takes from the activity's graph.
 */
interface MessengerConfirmScreenDependencies {
    val viewModelProviderFactory: ViewModelProvider.Factory
}
