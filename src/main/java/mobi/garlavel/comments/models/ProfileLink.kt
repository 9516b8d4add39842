package mobi.garlavel.comments.models

import mobi.garlavel.rest.content.User

/**
 * A link to a user's profile, such as a mention, in a comment's text.
 */
data class ProfileLink(
    override val url: String,
    override val start: Int,
    override val end: Int,
    val user: User
) : ComplexLink()
