package mobi.garlavel.gallery.items.elements.users.top.users

import mobi.garlavel.rest.content.User

/**
 * A user in the top accounts list with their rank, counted from 1 by list position.
 */
data class TopUser(
    val rank: Int,
    val user: User
)
