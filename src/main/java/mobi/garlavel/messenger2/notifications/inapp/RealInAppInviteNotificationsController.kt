/*
 * From construction on, subscribes to the invites the provider passes while the activity is
 * resumed, keeps those that canShow accepts, and shows each one as a dialog on the main thread.
 * Fragments keep activeChats and the attached gallery current through the interface calls, and
 * those values are read only when an invite arrives. Accept and decline each start a backend call
 * on the io scheduler and handle its outcome on the main thread. All these subscriptions share one
 * CompositeDisposable, which is handed to disposeOnDestroy with the activity.
 */
package mobi.garlavel.messenger2.notifications.inapp

import androidx.appcompat.app.AppCompatActivity

import co.`milavia`.bricks.utils.disposeOnDestroy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.notifications.InnerNotificationController
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Shows each invite that arrives while the activity is open as a dialog, except for a chat whose
 * screen is open and, while open chats are off, for open chats. Accepting joins the chat and opens
 * it; declining rejects the invite. Either way the invites are refreshed.
 */
@ActivityScope
class RealInAppInviteNotificationsController @Inject constructor(
    private val inAppInvitesNotificationsProvider: InAppInvitesNotificationsProvider,
    private val innerNotificationController: InnerNotificationController,
    private val chatBackendFacade: ChatBackendFacade,
    private val progressDialogController: ProgressDialogController,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val authSessionManager: AuthSessionManager,
    private val openChatCriterion: OpenChatEnabledCriterion,
    private val chatInviteDialogCreator: ChatInviteDialogCreator,
    activity: AppCompatActivity
) : InAppInviteNotificationsController {

    /**
     * Names of chats whose screen is open; an invite for any of them is dropped. Adding the same
     * name twice makes one entry, so a single removeActiveChat call clears it.
     */
    private val activeChats = HashSet<String>()
    private val disposables = CompositeDisposable()
    /**
     * The gallery to freeze under the next dialog; it is null while no gallery fragment is
     * attached.
     */
    private var galleryUXStateController: GalleryUXStateController? = null

    init {
        disposables.add(
            inAppInvitesNotificationsProvider.invites
                .filter(::canShow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showInvite(it) }, { })
        )
        disposables.disposeOnDestroy(activity)
    }

    override fun addActiveChat(chatName: String) {
        activeChats.add(chatName)
    }

    override fun removeActiveChat(chatName: String) {
        activeChats.remove(chatName)
    }

    override fun attachToGalleryFragment(uxStateController: GalleryUXStateController) {
        galleryUXStateController = uxStateController
    }

    override fun detachFromGalleryFragment(uxStateController: GalleryUXStateController) {
        if (galleryUXStateController === uxStateController) {
            galleryUXStateController = null
        }
    }

    /**
     * An invite passes only if three things hold: its chat screen is not open, a user is signed in
     * when it is checked, and either open chats are enabled or the chat's type is not OPEN.
     * Example: an invite to an OPEN chat while open chats are off is dropped even when no chat is
     * active.
     */
    private fun canShow(invite: JsonChatInviteContext): Boolean =
        invite.chat.name !in activeChats &&
            authSessionManager.isUserLoggedIn &&
            (openChatCriterion.isOpenChatEnabled || ChatType.toChatType(invite.chat.chatType) != ChatType.OPEN)

    private fun showInvite(invite: JsonChatInviteContext) {
        // The gallery frozen here is the one unfrozen on dismiss, even if another attached since.
        val gallery = galleryUXStateController
        // The gallery is frozen before the dialog appears, so it stays still under it; with no
        // gallery attached, nothing is frozen or unfrozen.
        gallery?.freeze()
        chatInviteDialogCreator.show(invite, { accept(invite) }, { decline(invite) })
            .setOnDismissListener { gallery?.unfreeze() }
    }

    /**
     * The progress dialog stays up until the accept call ends, whether it succeeds or fails.
     */
    private fun accept(invite: JsonChatInviteContext) {
        progressDialogController.showDialog()
        disposables.add(
            chatBackendFacade.acceptInvite(invite.chat.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe({
                    progressDialogController.hideDialog()
                    chatUpdatesProvider.notifyInvitesUpdated(invite.chat.name)
                    // Invites are refreshed before the joined chat is opened with the invite's
                    // name and title.
                    chatScreenNavigator.openChatScreen(chatName = invite.chat.name, chatTitle = invite.chat.title)
                }, {
                    progressDialogController.hideDialog()
                })
        )
    }

    /**
     * Declining shows no progress dialog, and a failed reject leaves the invite list unrefreshed.
     */
    private fun decline(invite: JsonChatInviteContext) {
        disposables.add(
            chatBackendFacade.rejectInvite(invite.chat.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe({
                    chatUpdatesProvider.notifyInvitesUpdated(invite.chat.name)
                }, { })
        )
    }
}
