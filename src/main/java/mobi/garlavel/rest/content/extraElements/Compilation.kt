package mobi.garlavel.rest.content.extraElements

import com.google.gson.annotations.SerializedName

import mobi.garlavel.rest.content.User

/**
 * A compilation of users (top users, top creators).
 */
class Compilation(
    @SerializedName("users")
    val users: List<User> = emptyList()
)
