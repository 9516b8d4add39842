package mobi.garlavel.messenger2.notifications.inapp

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.invites.ChatInvitesManager
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The invites to show inside the activity: those the push handler hands in while the activity is
 * on screen (resumed) and a user is signed in. Each invite also refreshes the invites count.
 */
@ActivityScope
class InAppInvitesNotificationsProvider @Inject constructor(
    private val chatInvitesManager: ChatInvitesManager,
    private val chatInviteNotificationsHandler: ChatInviteNotificationsHandler,
    private val authSessionManager: AuthSessionManager,
    private val prefs: Prefs,
    @Named("activity") private val lifecycle: Lifecycle
) {

    val invites: Observable<JsonChatInviteContext>
        get() = chatInviteNotificationsHandler.invitesObservable
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && authSessionManager.isUserLoggedIn }
            .doOnNext { chatInvitesManager.getInvitesCount(true).take(1).onErrorResumeNext(Observable.empty()).subscribe() }
}
