/*
 * Singleton provider for the "top_promoted_accounts" element. It fetches the top compilation's
 * users and removes the element from the session when that list is empty. It then pairs the users
 * with the active promotion status when a user is logged in, or with null otherwise. The primary
 * constructor takes the account and users APIs as parameters, while the injected constructor fills
 * them with the GarlaVelRestRequestRx objects.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersElementPayload
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class TopUsersPayloadProvider constructor(
    private val sessionDataManager: ElementsUISessionDataManager,
    private val authSessionManager: AuthSessionManager,
    private val accountApi: GarlaVelRestRequestRx.Account,
    private val usersApi: GarlaVelRestRequestRx.Users,
) : LiveDataObserversPayloadProvider<TopUsersElementPayload>() {

    @Inject
    constructor(sessionDataManager: ElementsUISessionDataManager, authSessionManager: AuthSessionManager) : this(
        sessionDataManager,
        authSessionManager,
        GarlaVelRestRequestRx.Account,
        GarlaVelRestRequestRx.Users,
    )

    override fun isSupported(type: String) = type == "top_promoted_accounts"

    /**
     * switchMap drops a pending promotion request if the users source emits again, so only the
     * newest user list gets paired.
     */
    override fun performLoad(type: String): Observable<TopUsersElementPayload> =
            getTopUsersObservable()
                    .switchMap { loadPromotedUsers(it) }

    private fun getTopUsersObservable(): Observable<List<User>> {
        return usersApi.getTopCompilation()
                .map { extractUsers(it) }
                .doOnNext { removeEmptyUsers(it) }
    }

    /**
     * The data is cast to a nullable PromoteAccountStatus, so a response with null data gives a
     * payload with null status instead of failing.
     */
    private fun combinePayload(users: List<User>, it: RestResponse<*>): TopUsersElementPayload {
        return TopUsersElementPayload(it.data as PromoteAccountStatus?, users)
    }

    private fun loadPromotedUsers(users: List<User>): ObservableSource<TopUsersElementPayload> {
        // Login state is checked when the user list arrives, not when load is called.
        return if (authSessionManager.isUserLoggedIn) {
            accountApi.activePromotion.map { combinePayload(users, it) }
        } else {
            Observable.just(TopUsersElementPayload(null, users))
        }
    }

    private fun extractUsers(it: RestResponse<*>): List<User> = (it.data as Compilation).users

    /**
     * The list is passed on unchanged, so an empty one still becomes a payload with no users.
     */
    private fun removeEmptyUsers(list: List<User>) {
        if (list.isEmpty()) {
            sessionDataManager.removeElement("top_promoted_accounts")
        }
    }
}
