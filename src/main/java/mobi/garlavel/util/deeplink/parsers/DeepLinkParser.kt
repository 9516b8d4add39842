/*
 * Shared contract for the deep-link parsers, built on DeepLinkSchemeParser. Its companion holds
 * the query parameter keys and the host names each parser compares against.
 */
package mobi.garlavel.util.deeplink.parsers

import mobi.garlavel.util.deeplink.DeepLinkSchemeParser

interface DeepLinkParser : DeepLinkSchemeParser {
    companion object {
        const val QUERY_NAME = "name"
        const val QUERY_SECTION = "section"
        const val QUERY_CID = "cid"
        const val QUERY_REPLY = "reply"
        const val QUERY_URL = "url"
        /**
         * Keys need not match the constant names: the type key is s and the source key is pid.
         */
        const val QUERY_TYPE = "s"
        const val QUERY_SOURCE = "pid"
        const val QUERY_ID = "id"
        const val HOST_PROFILE = "profile"
        const val HOST_SETTINGS = "settings"
        const val HOST_CONTENT = "content"
        const val HOST_COMMENT = "comment"
        const val HOST_SHARER = "sharer"

        const val HOST_BAN = "ban"
        const val HOST_STRIKE = "strike"

        const val HOST_SHOP = "store"
        const val HOST_TAG = "tag"
        const val HOST_COMPILATIONS = "compilations"
    }
}
