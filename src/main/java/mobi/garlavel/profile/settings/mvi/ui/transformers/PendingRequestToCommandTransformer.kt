/*
 * Maps each screen request from the settings store to a deferred call on
 * ProfileSettingsController.Callback. It returns a function instead of making the call, so whoever
 * holds a Callback decides when it runs. Email, phone and privacy requests pass their value on,
 * and the two filter requests carry none.
 */
package mobi.garlavel.profile.settings.mvi.ui.transformers

import javax.inject.Inject
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.PendingRequest
import mobi.garlavel.profile.settings.mvi.ui.controller.ProfileSettingsController

/**
 * Turns a screen the store asks for into the host call that opens it.
 */
class PendingRequestToCommandTransformer @Inject constructor() :
    (PendingRequest) -> (ProfileSettingsController.Callback) -> Unit {

    override fun invoke(request: PendingRequest): (ProfileSettingsController.Callback) -> Unit = { callback ->
        when (request) {
            is PendingRequest.ChangeEmail -> callback.changeEmail(request.email)
            is PendingRequest.ChangePhone -> callback.changePhone(request.phone)
            is PendingRequest.ChangePrivacy -> callback.changePrivacySettings(request.profile)
            PendingRequest.NotificationsFilter -> callback.launchNotificationsFilter()
            PendingRequest.ActivityFilter -> callback.launchActivityFilter()
        }
    }
}
