/*
 * Maps store labels to one-shot view commands, and is itself a function so it can be passed
 * wherever a label-to-command mapper is expected. A permission-request label becomes a
 * RequestNotificationPermission command carrying the cached permission state. A finish label
 * becomes FinishView. Any other label yields null, meaning no command for the view.
 */
package mobi.garlavel.onboarding.notifications.ui.transformers

import javax.inject.Inject
import mobi.garlavel.onboarding.notifications.domain.entity.PermissionState as DomainPermissionState
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore
import mobi.garlavel.onboarding.notifications.ui.model.PermissionState
import mobi.garlavel.onboarding.notifications.ui.view.NotificationsFrequencyView

internal class LabelToCommandTransformer @Inject constructor() :
    (NotificationsFrequencyStore.Label) -> NotificationsFrequencyView.Command? {

    /**
     * The when statement is exhaustive over the domain enum, so adding a domain state forces a
     * matching UI state here.
     */
    private fun mapPermissionState(domainState: DomainPermissionState): PermissionState {
        return when (domainState) {
            DomainPermissionState.NOT_GRANTED -> PermissionState.NOT_GRANTED
            DomainPermissionState.GRANTED -> PermissionState.GRANTED
            DomainPermissionState.DENIED -> PermissionState.DENIED
        }
    }

    override fun invoke(label: NotificationsFrequencyStore.Label): NotificationsFrequencyView.Command? {
        return when (label) {
            is NotificationsFrequencyStore.Label.RequestPermissionForShowingNotifications ->
                NotificationsFrequencyView.Command.RequestNotificationPermission(
                    mapPermissionState(label.cachedPermissionState)
                )
            NotificationsFrequencyStore.Label.FeatureShouldBeFinished ->
                NotificationsFrequencyView.Command.FinishView
            else -> null
        }
    }
}
