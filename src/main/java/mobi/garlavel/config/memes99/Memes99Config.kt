/*
 * Supplies one project's fixed settings as a singleton: site and legal URLs, store and project
 * ids, feature flags, a single supported region, and user-agent and region-header values wrapped
 * in provider objects. Server endpoint URLs come from a separate endpoints object created once
 * along with this singleton.
 */
package mobi.garlavel.config.memes99

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object Memes99Config : Config {
    override val projectId = "16"
    override val site = "https://sample.example/"
    override val tos = "https://sample.example/app/terms"
    override val guidelines = "https://sample.example/docs/webguidelines"
    override val inappPrivacy = "https://sample.example/app/privacy"
    /**
     * Nullable; this project supplies no FAQ URL.
     */
    override val faq: String? = null
    override val userAgent = ProjectUserAgent {
        "FunXD"
    }

    override val storeId = "co.memes99"
    override val defaultCountryCode = "1"
    override val picturesSubfolder = "memes99"
    override val serverEndpointsConfig: ServerEndpointsConfig = Memes99ServerEndpointsConfig()
    /**
     * Entries are regular-expression sources in raw strings, so the escaped dot matches only a
     * literal dot in the host.
     */
    override val patternBaseUrls = listOf(
        """sample\.example"""
    )
    override val linkifyPatternBaseUrls = listOf(
        """sample\.example"""
    )
    override val regions = listOf(
        RegionCode.USA
    )
    override val recommendedByDefault = true
    override val hideRateAppItem = true
    override val isWizardSubscribeScreenEnabled = false
    override val instHashTransformationEnabled = true
    override val isTwitterAuthEnabled = false
    override val isAppleAuthEnabled = true
    override val isUserClassificationEnabled = false
    override val likeButtonEnabled: Boolean = true
    override val regionHeaderConfig = RegionHeaderConfig {
        "99Memes"
    }

    override val isFullMemeExperienceEnabled = false
    override val isMemeExperienceEnabled = false
    override val isLinkedInSharingEnabled = false

    override val analyticsProjectProvider = AnalyticsProjectProvider {
        "FunXD"
    }

    /**
     * Ignores the region argument and returns the same permalink base for any region, null
     * included.
     */
    override val chatPermalinkUrlProvider: (RegionCode?) -> String = {
        "https://sample.example/c/"
    }

    /**
     * Also region-independent: every call yields the same realm name.
     */
    override val newChatsRealm: (RegionCode?) -> String = {
        "memes99"
    }
}
