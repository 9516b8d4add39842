package mobi.garlavel.social.auth.login

import co.`milavia`.auth.entities.LoginError

/**
 * What every log-in presenter tells its form.
 */
interface ILoginView {

    fun showLoginError(loginError: LoginError)

    fun showSuccessLogin()
}
