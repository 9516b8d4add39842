package mobi.garlavel.social.auth.register

/**
 * What every sign-up form asks of its presenter.
 */
interface IRegisterPresenter {

    fun startRegister(isMailingAccepted: Boolean)

    fun canStartRegister(): Boolean

    fun onRegisterCancelled()
}
