package mobi.garlavel.social.auth.validation

/**
 * Whether an input field belongs to the log-in or to the sign-up form.
 */
enum class AuthType {
    LOGIN,
    REGISTRATION
}
