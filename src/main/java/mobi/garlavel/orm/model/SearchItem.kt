package mobi.garlavel.orm.model

import mobi.garlavel.rest.content.User

/**
 * A recent search: type (1 a user, 2 a tag, 3 a plain query), what was searched, and when it was
 * last opened. A user search also keeps the user, so the profile opens without a request.
 */
class SearchItem(
    val type: Int,
    val query: String,
    var accessTime: Long
) {
    var profileData: User? = null
}
