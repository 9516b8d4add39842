package mobi.garlavel.bans.moderator

/**
 * The screen that bans a user, as BanUserViewController drives it.
 */
interface BanUserView {

    fun showProgress()

    fun hideProgress()

    fun showError(message: String)

    fun onUserBanSuccess()
}
