/*
 * Maps a social network's server id to the authenticator injected for that network. Each of the
 * six is told apart only by its qualifier annotation, since all share the SocialAuthenticator
 * type. The executor asks for one when the user links a network.
 */
package mobi.garlavel.profile.settings.mvi.domain.providers

import co.`milavia`.auth.social.token.SocialAuthenticator
import javax.inject.Inject
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator

/**
 * The sign-in of each social network, by its server id.
 */
class AuthenticatorsProvider @Inject constructor(
    @FacebookAuthenticator private val facebookAuthenticator: SocialAuthenticator,
    @GoogleAuthenticator private val googleAuthenticator: SocialAuthenticator,
    @VkAuthenticator private val vkAuthenticator: SocialAuthenticator,
    @OdnoklassnikiAuthenticator private val odnoklassnikiAuthenticator: SocialAuthenticator,
    @TwitterAuthenticator private val twitterAuthenticator: SocialAuthenticator,
    @AppleAuthenticator private val appleAuthenticator: SocialAuthenticator
) {

    /**
     * Exact string match on the SocialNetworksProvider constants: "fb" gives the Facebook
     * authenticator, but "FB" or any unlisted id gives null. The executor's attach then returns
     * without any error.
     */
    fun getAuthenticator(networkId: String): SocialAuthenticator? = when (networkId) {
        SocialNetworksProvider.FACEBOOK -> facebookAuthenticator
        SocialNetworksProvider.GOOGLE -> googleAuthenticator
        SocialNetworksProvider.VK -> vkAuthenticator
        SocialNetworksProvider.ODNOKLASSNIKI -> odnoklassnikiAuthenticator
        SocialNetworksProvider.TWITTER -> twitterAuthenticator
        SocialNetworksProvider.APPLE -> appleAuthenticator
        else -> null
    }
}
