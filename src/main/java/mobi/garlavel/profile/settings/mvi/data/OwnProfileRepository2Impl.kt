/*
 * Implements OwnProfileRepository2 as suspend functions over the Rx-returning REST interface. Each
 * call is awaited through the coroutines rx2 bridge, so an error from the Rx source is thrown to
 * the caller.
 */
package mobi.garlavel.profile.settings.mvi.data

import kotlinx.coroutines.rx2.await
import mobi.garlavel.profile.settings.mvi.domain.repository.OwnProfileRepository2
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.Retrofit

class OwnProfileRepository2Impl(private val api: Retrofit.FunRestInterface) : OwnProfileRepository2 {

    /**
     * Returns only the data field of the account response.
     */
    override suspend fun fetchProfile(): User =
        api.accountSingle.await().data

    override suspend fun changePassword(email: String) {
        api.passwordChangeRx(email).await()
    }

    override suspend fun putSocials(
        network: String,
        clientId: String,
        clientToken: String,
        clientTokenSecret: String?,
        hidden: Boolean
    ) {
        // The hidden flag is sent to the API as 1 or 0.
        api.putAccountSocialsRx(
            network,
            clientId,
            clientToken,
            clientTokenSecret,
            if (hidden) 1 else 0
        ).await()
    }

    override suspend fun removeSocialNetwork(socialNetworkTitle: String) {
        api.deleteAccountSocialsRx(socialNetworkTitle).await()
    }
}
