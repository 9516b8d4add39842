package mobi.garlavel.profile.settings.mvi.domain.providers

import co.`milavia`.auth.social.token.SocialToken
import javax.inject.Inject

/**
 * What a social network's token needs before the server takes it. OAuth 1 networks (Twitter) send
 * their secret, the others only the token; the id a network gives is the one sent as client id.
 */
class PostProcessorsProvider @Inject constructor() {

    /**
     * Null when the network gave no id or token, which the settings report as a failed link.
     */
    fun process(networkId: String, token: SocialToken): ProcessedToken? {
        val clientId = token.uid ?: return null
        val clientToken = token.token ?: return null
        val secret = if (networkId == SocialNetworksProvider.TWITTER) token.secret else null
        return ProcessedToken(clientId, clientToken, secret)
    }

    data class ProcessedToken(val clientId: String, val clientToken: String, val clientTokenSecret: String?)
}
