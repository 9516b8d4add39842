package mobi.garlavel.social.auth.register

import co.`milavia`.auth.entities.RegisterError

/**
 * What every sign-up presenter tells its form.
 */
interface IRegisterView {

    fun showRegisterError(registerError: RegisterError)

    fun showSuccessRegister()
}
