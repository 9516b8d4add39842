/*
 * Supplies fixed per-project settings as a singleton Config, and most members are getters that
 * return constants. The region-dependent providers (analytics project, chat permalink, chats
 * realm, user agent, region header) ignore their argument and return one fixed string.
 * patternBaseUrls reads linkifyPatternBaseUrls, so the two lists stay identical.
 * serverEndpointsConfig is the only member built once at initialization rather than on each read.
 */
package mobi.garlavel.config.idp

import mobi.garlavel.config.AnalyticsProjectProvider
import mobi.garlavel.config.Config
import mobi.garlavel.config.ProjectUserAgent
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object IdpConfig : Config {

    override val picturesSubfolder: String
        get() = "idaprikol"

    override val defaultCountryCode: String
        get() = "7"

    override val projectId: String
        get() = "2"

    override val inappPrivacy: String
        get() = "https://memeapp.example/docs/privacy_for_inapp"

    override val tos: String
        get() = "https://memeapp.example/tos"

    override val faq: String?
        get() = null

    override val guidelines: String?
        get() = null

    override val isUserClassificationEnabled: Boolean
        get() = false

    override val instHashTransformationEnabled: Boolean
        get() = true

    override val isFullMemeExperienceEnabled: Boolean
        get() = true

    override val isWizardSubscribeScreenEnabled: Boolean
        get() = false

    /**
     * Reads linkifyPatternBaseUrls, so changing that getter changes both lists.
     */
    override val patternBaseUrls: List<String>
        get() = linkifyPatternBaseUrls

    // Do not add trailing slash
    override val site: String
        get() = "memeapp.example"

    /**
     * The escaped dot makes this a regex pattern rather than a literal host string.
     */
    override val linkifyPatternBaseUrls: List<String>
        get() = listOf("memeapp\\.example")

    override val isTwitterAuthEnabled: Boolean
        get() = false

    override val isVkEnabled: Boolean
        get() = true

    override val analyticsProjectProvider: AnalyticsProjectProvider
        get() = AnalyticsProjectProvider { _ ->
            "Russia"
        }

    override val chatPermalinkUrlProvider: (RegionCode?) -> String
        get() = { _ -> "memeapp.example/c/" }

    override val newChatsRealm: (RegionCode?) -> String
        get() = { _ -> "idaprikol" }

    /**
     * Because this val has an initializer, every read returns the same instance, unlike the
     * computed getters around it.
     */
    override val serverEndpointsConfig: ServerEndpointsConfig = IdpServerEndpointsConfig()

    override val userAgent: ProjectUserAgent
        get() = ProjectUserAgent { _ ->
            "FunXD"
        }

    override val isOdnoklassnikiEnabled: Boolean
        get() = true

    override val isAppleAuthEnabled: Boolean
        get() = true

    override val regionHeaderConfig: RegionHeaderConfig
        get() = RegionHeaderConfig { _ ->
            "Russia"
        }

    /**
     * Each read builds a new single-element list holding only RUSSIA.
     */
    override val regions: List<RegionCode>
        get() = listOf(
            RegionCode.RUSSIA
        )

    override val isOnboardingTermsEnabled: Boolean
        get() = false

    override val isNeedToTransformInstallationForOldUsers: Boolean
        get() = false

    override val storeId: String
        get() = "com.example.app"
}
