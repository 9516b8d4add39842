package mobi.garlavel.social.auth.login

/**
 * What every log-in form asks of its presenter.
 */
interface ILoginPresenter {

    fun startLogin()

    fun canStartLogin(): Boolean

    fun onLoginCancelled()
}
