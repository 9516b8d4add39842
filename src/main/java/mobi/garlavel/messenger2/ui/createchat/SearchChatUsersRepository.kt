/*
 * Supplies user lists for chat screens through ChatBackendFacade. getUsers chooses between the
 * plain contact list and a contact search, depending on whether a query is present, and both are
 * limited by LIMIT_CONTACTS. searchMembers searches a named chat's members and turns an
 * unsuccessful response into an empty list rather than an error. Contact responses are unwrapped
 * straight to their users.
 */
package mobi.garlavel.messenger2.ui.createchat

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.requireData
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.ChatUsersResponse

class SearchChatUsersRepository @Inject constructor(
        private val chatBackendFacade: ChatBackendFacade
) : Repository {

    /**
     * Both null and "" fetch the contact list, while "ab" runs a search. The create-chat screen
     * passes no chatName, so that argument is null there.
     */
    fun getUsers(chatName: String? = null, query: String? = null) : Observable<List<ChatUser>> =
            if (query.isNullOrEmpty()) fetchContacts(chatName) else searchContacts(chatName, query)

    fun searchMembers(chatName: String, query: String? = null, limit: Int): Observable<List<ChatUser>> =
            chatBackendFacade.searchChatMembers(chatName, null, limit, query)
                    .map { extractMembers(it) }

    private fun fetchContacts(chatName: String?): Observable<List<ChatUser>> =
            chatBackendFacade.getContacts(chatName, LIMIT_CONTACTS).map {
                extractUsers(it)
            }

    private fun searchContacts(chatName: String?, query: String): Observable<List<ChatUser>> =
            chatBackendFacade.searchContacts(chatName, LIMIT_CONTACTS, query).map {
                extractSearchUsers(it)
            }

    private fun extractUsers(response: ChatUsersResponse) = response.users

    /**
     * requireData is read only after isSuccessful has been checked, and a failed response yields
     * an empty list.
     */
    private fun extractMembers(response: SafeResponse<ChatMembersResponse>): List<ChatUser> =
        if (response.isSuccessful) {
            response.requireData.members
        } else {
            emptyList()
        }

    private fun extractSearchUsers(response: ChatUsersResponse) = response.users


    companion object {
        /**
         * Passed as the limit to both the contact fetch and the contact search.
         */
        private const val LIMIT_CONTACTS = 100
    }

}
