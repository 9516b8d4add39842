/*
 * Presenter contract for social registration: it takes an AuthSystem, binds to an
 * ISocialRegisterView through attach and detach, and receives nick, email and terms changes one at
 * a time.
 */
package mobi.garlavel.social.auth.register.social

import co.`milavia`.auth.type.AuthSystem
import mobi.garlavel.social.auth.register.IRegisterPresenter

interface ISocialRegisterPresenter : IRegisterPresenter {
    fun setAuthSystem(authSystem: AuthSystem)
    fun attach(view: ISocialRegisterView)
    fun detach()
    fun onViewCreated(email: String)
    fun onRegisterAfterCaptcha()
    /**
     * Each field handler takes a showError flag along with the new value.
     */
    fun onNickChanged(nick: String, showError: Boolean)
    fun onEmailChanged(email: String, showError: Boolean)
    fun onTermsAcceptanceChanged(isAccepted: Boolean, showError: Boolean)
    fun requestIsDataValid()
}
