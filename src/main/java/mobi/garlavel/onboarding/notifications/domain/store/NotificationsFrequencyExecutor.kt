/*
 * Runs the notifications store's side effects on the main dispatcher. A frequency intent sets a
 * prefs flag, records the choice through the reducer and publishes a permission request. A
 * permission intent stores the answer and publishes the finish label.
 */
package mobi.garlavel.onboarding.notifications.domain.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.notifications.domain.entity.PermissionState
import mobi.garlavel.onboarding.notifications.domain.repository.PostNotificationsPermissionStateRepository
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.Intent
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.Label
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.Message
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore.State
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * A chosen frequency is saved (the onboarding criterion then stops offering the step) and the
 * permission is asked next; the answer finishes the step.
 */
class NotificationsFrequencyExecutor(
    private val prefs: Prefs,
    private val permissionStateRepository: PostNotificationsPermissionStateRepository,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<Intent, Nothing, State, Message, Label>(dispatchersProvider.mainDispatcher) {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnFrequencyChosen -> onFrequencyChosen(intent.frequency)
            is Intent.OnPermissionStateChanged -> onPermissionStateChanged(intent.isGranted)
        }
    }

    private fun onFrequencyChosen(frequency: NotificationsFrequencyStore.Frequency) {
        // The flag is written on the choice itself, not on the permission answer, so it stays set
        // whatever the user answers later.
        prefs.putBoolean(Prefs.PREF_IS_NOTIFICATIONS_FREQUENCY_CHOSEN, true)
        dispatch(Message.FrequencyChosen(frequency))
        // Carries the saved state so the view can tell a first request from a refused one. That
        // state is NOT_GRANTED when nothing, or an unknown name, is stored.
        publish(Label.RequestPermissionForShowingNotifications(permissionStateRepository.cachedPermissionState))
    }

    private fun onPermissionStateChanged(isGranted: Boolean) {
        // Any answer overwrites the saved state. For example, false stores DENIED, and the next
        // request label then carries DENIED.
        permissionStateRepository.cachedPermissionState =
            if (isGranted) PermissionState.GRANTED else PermissionState.DENIED
        publish(Label.FeatureShouldBeFinished)
    }
}
