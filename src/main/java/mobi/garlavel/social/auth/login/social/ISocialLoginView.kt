package mobi.garlavel.social.auth.login.social

import mobi.garlavel.social.auth.login.ILoginView

/**
 * The social log-in screen, as its presenter drives it: a progress while the network's sign-in and
 * the app's log-in run, then the screen closes.
 */
interface ISocialLoginView : ILoginView {

    fun showLoginProgress()

    fun hideLoginProgress()

    /** The log-in is over (done, failed or cancelled): the screen closes. */
    fun close()
}
