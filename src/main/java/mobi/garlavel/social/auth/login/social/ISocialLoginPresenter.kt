package mobi.garlavel.social.auth.login.social

import mobi.garlavel.social.auth.login.ILoginPresenter

/**
 * Logs in through one social network; [detach] drops a log-in still running when its screen goes.
 */
interface ISocialLoginPresenter : ILoginPresenter {

    fun detach()
}
