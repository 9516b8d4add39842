/*
 * Maps each frequency button to OnFrequencyChosen with the matching level, and each answer from
 * the app's dialog to a permission-state change. The when covers the sealed Event exhaustively, so
 * a new event will not compile until it is mapped here.
 */
package mobi.garlavel.onboarding.notifications.ui.transformers

import javax.inject.Inject
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore
import mobi.garlavel.onboarding.notifications.ui.view.NotificationsFrequencyView

/**
 * Turns view events into store intents. It returns null for events only the analytics hear.
 */
internal class EventToIntentTransformer @Inject constructor() :
    (NotificationsFrequencyView.Event) -> NotificationsFrequencyStore.Intent? {

    override fun invoke(event: NotificationsFrequencyView.Event): NotificationsFrequencyStore.Intent? =
        when (event) {
            NotificationsFrequencyView.Event.LowButtonClicked ->
                NotificationsFrequencyStore.Intent.OnFrequencyChosen(NotificationsFrequencyStore.Frequency.LOW)
            NotificationsFrequencyView.Event.MediumButtonClicked ->
                NotificationsFrequencyStore.Intent.OnFrequencyChosen(NotificationsFrequencyStore.Frequency.MEDIUM)
            NotificationsFrequencyView.Event.HighButtonClicked ->
                NotificationsFrequencyStore.Intent.OnFrequencyChosen(NotificationsFrequencyStore.Frequency.HIGH)
            // The store takes the dialog's answer as given, while the controller's analytics also
            // check whether the system lets notifications show.
            NotificationsFrequencyView.Event.FakePermissionAllowed ->
                NotificationsFrequencyStore.Intent.OnPermissionStateChanged(isGranted = true)
            NotificationsFrequencyView.Event.FakePermissionDenied ->
                NotificationsFrequencyStore.Intent.OnPermissionStateChanged(isGranted = false)
            // Dialog-viewed events change no state; the controller has already tracked them before
            // this mapping.
            NotificationsFrequencyView.Event.OnTiramisuPermissionDialogViewed,
            NotificationsFrequencyView.Event.OnFakePermissionDialogViewed -> null
        }
}
