package mobi.garlavel.gallery.items.elements.users.top.users

import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.content.User

/**
 * What the top promoted accounts element shows: the users of the top compilation and the current
 * user's promotion status (null when logged out or not promoted).
 */
data class TopUsersElementPayload(
    val status: PromoteAccountStatus?,
    val users: List<User>
)
