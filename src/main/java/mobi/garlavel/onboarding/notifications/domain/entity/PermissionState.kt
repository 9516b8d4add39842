package mobi.garlavel.onboarding.notifications.domain.entity

/**
 * The post-notifications permission as the onboarding last saw it.
 */
enum class PermissionState {
    NOT_GRANTED,
    GRANTED,
    DENIED
}
