package mobi.garlavel.arch.view

/**
 * A presenter of a popup that sits below the notification bar and follows its height.
 */
interface PopupPresenter : Presenter {
    fun updateNotificationPadding(actionBarOverlay: Int)
}
