/*
 * Combines the per-kind deep-link parsers into one parser. isSupported first requires the URI
 * scheme to be one of the build's app link schemes or "garlavel", then asks whether any parser
 * accepts the URI. parseScheme hands the URI to the first parser, in list order, that accepts it.
 */
package mobi.garlavel.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.BuildConfig
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.StudioProviderScreen
import mobi.garlavel.util.deeplink.parsers.BanDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.CommentDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.CompilationsDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.ContentDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.ProfileDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.SettingsDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.ShareDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.ShopDeepLinkParser
import mobi.garlavel.util.deeplink.parsers.TagDeepLinkParser

@Singleton
class DefaultDeepLinkSchemeParser @VisibleForTesting constructor(private val parsers: List<DeepLinkSchemeParser>) : DeepLinkSchemeParser {

    @Inject
    constructor(
        authSessionManager: AuthSessionManager,
        exploreTwoCriterion: ExploreTwoCriterion,
        studioProviderScreen: Lazy<StudioProviderScreen>
    ) : this(
        listOf(
            BanDeepLinkParser(),
            CommentDeepLinkParser(),
            ContentDeepLinkParser(),
            ProfileDeepLinkParser(),
            ShareDeepLinkParser(studioProviderScreen),
            TagDeepLinkParser(),
            CompilationsDeepLinkParser(exploreTwoCriterion),
            SettingsDeepLinkParser(authSessionManager),
            ShopDeepLinkParser()
        )
    )

    override fun isSupported(uri: Uri): Boolean {
        // Only the build's app link schemes and "garlavel" pass; any other scheme is rejected before
        // the parsers are asked.
        val matchToSupportedSchemes = BuildConfig.APP_LINK_SCHEMES.any { TextUtils.equals(it, uri.scheme) }
        val matchToDefaultScheme = TextUtils.equals("garlavel", uri.scheme)
        if (matchToSupportedSchemes || matchToDefaultScheme) {
            return parsers.any { it.isSupported(uri) }
        }
        return false
    }

    /**
     * Unlike isSupported, this does not check the scheme, so only the parsers' own checks apply.
     * Returns null when no parser accepts the URI.
     */
    override fun parseScheme(uri: Uri, context: Context): Intent? {
        val parser = parsers.firstOrNull { it.isSupported(uri) }
        return parser?.parseScheme(uri, context)
    }
}
