package mobi.garlavel.profile.settings.mvi.domain.providers

import javax.inject.Inject
import mobi.garlavel.auth.AppleAuthCriterion
import mobi.garlavel.auth.FacebookAuthCriterion
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion
import mobi.garlavel.auth.TwitterAuthCriterion
import mobi.garlavel.auth.VkAuthCriterion
import mobi.garlavel.profile.settings.mvi.domain.entity.SocialNetwork

/**
 * The social networks the settings offer to link, in the order they are shown: those whose sign-in
 * is enabled in this build and region, and Google always.
 */
class SocialNetworksProvider @Inject constructor(
    private val facebookAuthCriterion: FacebookAuthCriterion,
    private val vkAuthCriterion: VkAuthCriterion,
    private val odnoklassnikiAuthCriterion: OdnoklassnikiAuthCriterion,
    private val twitterAuthCriterion: TwitterAuthCriterion,
    private val appleAuthCriterion: AppleAuthCriterion
) {

    fun getAvailableNetworks(): List<String> = listOfNotNull(
        FACEBOOK.takeIf { facebookAuthCriterion.isFacebookAuthEnabled },
        GOOGLE,
        VK.takeIf { vkAuthCriterion.isVkAuthEnabled },
        ODNOKLASSNIKI.takeIf { odnoklassnikiAuthCriterion.isOdnoklassnikiAuthEnabled },
        TWITTER.takeIf { twitterAuthCriterion.isTwitterAuthEnabled },
        APPLE.takeIf { appleAuthCriterion.isAppleAuthEnabled }
    )

    /**
     * The available networks with their link state kept from [known]; a network not in [known] is
     * not linked.
     */
    fun merge(known: List<SocialNetwork>): List<SocialNetwork> {
        val connected = known.filter { it.isConnected }.map { it.id }.toSet()
        return getAvailableNetworks().map { SocialNetwork(it, it in connected) }
    }

    companion object {
        const val FACEBOOK = "fb"
        const val GOOGLE = "gp"
        const val VK = "vk"
        const val ODNOKLASSNIKI = "ok"
        const val TWITTER = "tw"
        const val APPLE = "apple"
    }
}
