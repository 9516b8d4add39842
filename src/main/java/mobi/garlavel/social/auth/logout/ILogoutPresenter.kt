package mobi.garlavel.social.auth.logout

/**
 * Logs the user out of the way they signed in and out of the app.
 */
interface ILogoutPresenter {

    fun performLogout()

    fun cancelLogout()
}
