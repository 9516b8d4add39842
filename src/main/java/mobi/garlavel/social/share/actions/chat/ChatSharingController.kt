/*
 * Shares a content to a chat through ShareController with the CHAT action. A user who is logged in
 * shares at once. A guest is sent to the auth screen, and the share goes on only if the first
 * result under REQUEST_CODE_AUTH is RESULT_OK. Clearing the disposables on detach drops a wait
 * that is still pending.
 */
package mobi.garlavel.social.share.actions.chat

import android.app.Activity
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ContentAction

/**
 * Shares a content to a chat. A guest logs in first; the share goes on after a successful log-in
 * and is dropped when the log-in is cancelled or the controller is detached meanwhile.
 */
class ChatSharingController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val trackingValueProvider: TrackingValueProvider,
    private val shareController: ShareController,
    private val authSessionManager: AuthSessionManager,
    private val rxActivityResultManager: RxActivityResultManager,
    private val messengerNavigator: NewMessengerNavigator
) : Controller {

    /**
     * Holds the wait for the auth result; detach clears it.
     */
    private val disposables = CompositeDisposable()

    override fun attach() {
        super.attach()
    }

    override fun detach() {
        disposables.clear()
        super.detach()
    }

    /**
     * Each call by a guest opens the auth screen and adds its own wait.
     */
    fun shareToChat(content: GarlaVel) {
        if (authSessionManager.isUserLoggedIn) {
            share(content)
            return
        }
        // doOnSubscribe opens the auth screen only once the result is being observed, so the
        // result cannot arrive unseen. take(1) comes before filter, so only the first result
        // counts, and a cancelled log-in ends the wait without sharing.
        rxActivityResultManager.observeResult(REQUEST_CODE_AUTH)
            .take(1)
            .filter { it.resultCode == Activity.RESULT_OK }
            .doOnSubscribe { messengerNavigator.openAuthActivityForResult(REQUEST_CODE_AUTH, AUTH_REASON) }
            .subscribe { share(content) }
            .addToDisposable(disposables)
    }

    private fun share(content: GarlaVel) {
        shareController.shareContent(galleryFragment, content, ContentAction.CHAT, null, trackingValueProvider)
    }

    private companion object {
        /**
         * Tells this auth result apart from other results that RxActivityResultManager delivers.
         */
        const val REQUEST_CODE_AUTH = 1667
        const val AUTH_REASON = "share_to_chat"
    }
}
