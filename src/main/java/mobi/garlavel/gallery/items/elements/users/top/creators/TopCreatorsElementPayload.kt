package mobi.garlavel.gallery.items.elements.users.top.creators

import mobi.garlavel.rest.content.User

/**
 * What the top creators element shows: the users of the top creators compilation.
 */
data class TopCreatorsElementPayload(
    val users: List<User>
)
