package mobi.garlavel.onboarding.notifications.ui.model

/**
 * The permission state the view decides the permission request by.
 */
enum class PermissionState {
    NOT_GRANTED,
    GRANTED,
    DENIED
}
