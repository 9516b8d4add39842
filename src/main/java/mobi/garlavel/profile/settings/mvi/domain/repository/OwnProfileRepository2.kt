package mobi.garlavel.profile.settings.mvi.domain.repository

import mobi.garlavel.rest.content.User

/**
 * The signed-in user's account on the server. Every call suspends until its request ends and
 * throws its error.
 */
interface OwnProfileRepository2 {

    suspend fun fetchProfile(): User

    suspend fun changePassword(email: String)

    suspend fun putSocials(
        network: String,
        clientId: String,
        clientToken: String,
        clientTokenSecret: String?,
        hidden: Boolean
    )

    suspend fun removeSocialNetwork(socialNetworkTitle: String)
}
