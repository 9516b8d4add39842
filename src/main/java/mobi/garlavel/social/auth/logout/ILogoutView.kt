package mobi.garlavel.social.auth.logout

/**
 * The log-out screen, as its presenter drives it.
 */
interface ILogoutView {

    fun showLogoutProgress()

    fun hideLogoutProgress()

    fun showLogoutError(message: String)

    /** The log-out is over (done or given up): the screen closes. */
    fun close()
}
