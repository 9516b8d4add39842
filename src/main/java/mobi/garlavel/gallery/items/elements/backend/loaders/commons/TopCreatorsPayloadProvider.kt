/*
 * Singleton provider for the "top_creators" element. It fetches the top compilation, takes its
 * users, asks the session data manager to remove the element when that list is empty, and wraps
 * the list in a TopCreatorsElementPayload. Caching per type, threading and delivery come from
 * LiveDataObserversPayloadProvider.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.users.top.creators.TopCreatorsElementPayload
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class TopCreatorsPayloadProvider @Inject constructor(
        private val sessionDataManager: ElementsUISessionDataManager,
) : LiveDataObserversPayloadProvider<TopCreatorsElementPayload>() {

    override fun isSupported(type: String) = type == "top_creators"

    override fun performLoad(type: String): Observable<TopCreatorsElementPayload> =
            getTopCreatorsObservable()
                    .map { toPayload(it) }

    private fun getTopCreatorsObservable(): Observable<List<User>> {
        return GarlaVelRestRequestRx.Users.getTopCompilation()
                .map { extractUsers(it) }
                .doOnNext { removeEmptyCreators(it) }
    }

    private fun toPayload(users: List<User>): TopCreatorsElementPayload = TopCreatorsElementPayload(users)

    /**
     * If the response data is not a Compilation, the cast throws inside map, and RxJava passes
     * that to the observer as an error.
     */
    private fun extractUsers(it: RestResponse<*>): List<User> = (it.data as Compilation).users

    /**
     * An empty list still continues downstream as a payload; only the element's session entry is
     * removed.
     */
    private fun removeEmptyCreators(list: List<User>) {
        if (list.isEmpty()) {
            sessionDataManager.removeElement("top_creators")
        }
    }
}
