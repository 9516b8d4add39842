package mobi.garlavel.onboarding.notifications.domain.repository

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.notifications.domain.entity.PermissionState

/**
 * Keeps the last answer to the post-notifications request in prefs, so a later request knows
 * whether the user was already asked and refused.
 */
class PostNotificationsPermissionStateRepository @Inject constructor(
    private val prefs: Prefs
) {

    var cachedPermissionState: PermissionState
        get() = prefs.getString(Prefs.PREF_POST_NOTIFICATIONS_PERMISSION_STATE, null)
            ?.let { name -> PermissionState.values().firstOrNull { it.name == name } }
            ?: PermissionState.NOT_GRANTED
        set(value) {
            prefs.putString(Prefs.PREF_POST_NOTIFICATIONS_PERMISSION_STATE, value.name)
        }
}
