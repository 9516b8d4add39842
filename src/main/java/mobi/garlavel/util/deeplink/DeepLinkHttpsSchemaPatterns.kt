package mobi.garlavel.util.deeplink

import java.util.regex.Pattern
import mobi.garlavel.config.ConfigProvider

/**
 * The https links the app opens, one pattern per base URL of the current config (patternBaseUrls,
 * already regex-escaped). Each pattern must match the whole link; the groups the parser reads are
 * noted on each list.
 */
class DeepLinkHttpsSchemaPatterns {

    private val baseUrls: List<String> = ConfigProvider.getCurrentConfig().patternBaseUrls

    /**
     * Old content links, e.g. https://app.example/fun/abc123: group 2 is the content id.
     */
    val patternsMeme: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/fun/(\\w{1,9})/?$QUERY" }

    /**
     * New content links, e.g. https://app.example/us/meme/some-title-abc123: group 6 is the content
     * id (1 scheme, 2 www, 3 and 4 the optional region, 5 the type).
     */
    val patternsMemeNewFormat: List<Pattern> =
        patterns { "($SCHEMES)://(www\\.)?$it/(([a-z]{2})/)?(picture|video|meme|gif)/(?:[^/?#]*-)?(\\w{1,9})/?$QUERY" }

    val patternsStudio: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/studio/?$QUERY" }

    /**
     * Tag links: group 2 is the tag.
     */
    val patternsTag: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/tags/([^/?#]+)/?$QUERY" }

    /**
     * Profile links: group 2 is the nick.
     */
    val patternsUser: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/user/([^/?#]+)/?$QUERY" }

    /**
     * Open chat links: group 2 is the chat permalink.
     */
    val patternsOpenChannelPermalink: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/c/([^/?#]+)/?$QUERY" }

    /**
     * The bare site, with or without a trailing slash or query.
     */
    val patternsEmptyGarlaVel: List<Pattern> = patterns { "($SCHEMES)://$WWW$it/?$QUERY" }

    private fun patterns(pattern: (String) -> String): List<Pattern> =
        baseUrls.map { Pattern.compile(pattern(it), Pattern.CASE_INSENSITIVE) }

    companion object {
        const val schemeHttps = "https"
        const val schemeHttp = "http"
        const val paramCommentId = "c"
        const val paramRootCommentId = "rc"

        private const val SCHEMES = "$schemeHttps|$schemeHttp"
        private const val WWW = "(?:www\\.)?"
        private const val QUERY = "(?:[?#].*)?"
    }
}
