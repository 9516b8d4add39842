/*
 * Recognises http(s) deep-link URIs and builds the Intent that opens the matching screen.
 * isSupported ORs every URI check. parseScheme tests them in a fixed priority order and returns
 * null for anything it does not build, which includes dynamic links. All matching and extraction
 * go through DeepLinkMatcher, with pattern sets from the injected DeepLinkHttpsSchemaPatterns.
 * Open-chat links are gated by two feature criteria and fall back to the root menu item. The
 * companion unwraps OneLink URIs whose real deep link sits in a query parameter.
 */
package mobi.garlavel.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.studio.v2.main.StudioActivityV2

/**
 * Turns https deep links (content, studio, tag, user, dynamic link, open chat) into intents.
 */
@Singleton
open class DeepLinkHTTPSSchemeParser(
    private val mSchemaPatterns: DeepLinkHttpsSchemaPatterns,
    private val mOpenChatEnabledCriterion: OpenChatEnabledCriterion,
    private val mNewChatCriterion: NewChatCriterion,
    private val mRootMenuItemProvider: RootMenuItemProvider
) : DeepLinkSchemeParser {

    /**
     * Scheme and host are compared exactly and case-sensitively, so a host that differs only in
     * letter case is rejected.
     */
    fun isDynamicLink(uri: Uri): Boolean {
        val scheme = uri.scheme
        return (TextUtils.equals(DeepLinkHttpsSchemaPatterns.schemeHttps, scheme)
            || TextUtils.equals(DeepLinkHttpsSchemaPatterns.schemeHttp, scheme))
            && TextUtils.equals("links.app.example", uri.host)
    }

    override fun isSupported(uri: Uri): Boolean {
        // Order does not matter here because the results are ORed. parseScheme applies its own
        // priority.
        return isContent(uri) || isContentInNewFormat(uri) || isStudio(uri) || isTag(uri) || isUser(uri) || isDynamicLink(uri) || isOpenChannelPermalink(uri) || isEmptyGarlaVel(uri)
    }

    override fun parseScheme(uri: Uri, context: Context): Intent? {
        // This is computed once and passed on, so buildContentIntent reads the id with the same
        // pattern set that matched. If both formats match, the old format wins.
        val isOldContentFormat = isContent(uri)
        // The first matching branch wins. A URI that matches both the content and tag patterns
        // opens content.
        return when {
            isOldContentFormat || isContentInNewFormat(uri) -> buildContentIntent(context, uri, isOldContentFormat)
            isStudio(uri) -> buildStudioIntent(context)
            isTag(uri) -> buildTagIntent(context, uri)
            isUser(uri) -> buildProfileIntent(context, uri)
            isOpenChannelPermalink(uri) -> buildOpenChatIntent(context, uri)
            // A bare-site link opens the root menu item, the same target as buildDefaultIntent.
            isEmptyGarlaVel(uri) -> Navigator.navigateToMenu(context, mRootMenuItemProvider.provideRootMainMenuItem())

            else -> null
        }
    }

    private fun buildStudioIntent(context: Context): Intent {
        val intent = Intent(context, StudioActivityV2::class.java)
        intent.putExtra("intent.type", "intent.type.studio")
        return intent
    }

    private fun buildOpenChatIntent(context: Context, uri: Uri): Intent {
        val permalink = DeepLinkMatcher.getMatchingGroup(uri.toString(), mSchemaPatterns.patternsOpenChannelPermalink, 2)
        // The chat opens only when both criteria are enabled and group 2 yielded a permalink.
        // Otherwise the link falls back to the root menu instead of returning null.
        return if (
            mOpenChatEnabledCriterion.isOpenChatEnabled() &&
            mNewChatCriterion.isNewChatsEnabled &&
            permalink != null
        ) {
            NewMessengerNavigator.createOpenChatIntentFromLink(context, permalink)
        } else {
            buildDefaultIntent(context)
        }
    }

    private fun buildDefaultIntent(context: Context): Intent =
        Navigator.navigateToMenu(context, mRootMenuItemProvider.provideRootMainMenuItem())

    private fun buildProfileIntent(context: Context, uri: Uri): Intent {
        val intent = Intent(context, MenuActivity::class.java)
        // The payload is whatever extractUser returns and may be null when no group was extracted.
        intent.putExtra("intent.nonmenu.fragment", true)
        intent.putExtra("intent.type", "intent.type.profile")
        intent.putExtra("intent.payload", extractUser(uri))
        return intent
    }

    private fun buildTagIntent(context: Context, uri: Uri): Intent? {
        val tag = extractTag(uri)
        var intent: Intent? = null
        // A missing or empty tag yields null, and parseScheme returns that null as-is.
        if (!tag.isNullOrEmpty()) {
            intent = Intent(context, MenuActivity::class.java)
            intent.putExtra("intent.payload", tag)
            intent.putExtra("intent.type", "intent.type.tag")
            intent.putExtra("intent.nonmenu.fragment", true)
        }
        return intent
    }

    private fun buildContentIntent(context: Context, uri: Uri, oldFormat: Boolean): Intent? {
        // Old-format ids come from group 2 of the old patterns, new-format ids from group 6 of the
        // new ones.
        val showcaseId = if (oldFormat) {
            getContent(uri)
        } else {
            getContentInNewFormat(uri)
        }
        var intent: Intent? = null
        if (!showcaseId.isNullOrEmpty()) {
            var commentId = uri.getQueryParameter(DeepLinkHttpsSchemaPatterns.paramCommentId)
            var rootCommentId = uri.getQueryParameter(DeepLinkHttpsSchemaPatterns.paramRootCommentId)
            // When the root comment parameter is present, the two values swap. For example,
            // comment 5 with root 3 becomes commentId 3 and rootCommentId 5. With only comment 5,
            // they stay 5 and null.
            if (rootCommentId != null) {
                val tmp = commentId
                commentId = rootCommentId
                rootCommentId = tmp
            }
            val info = MonoGalleryIntentInfo(showcaseId, commentId, rootCommentId, 0)
            intent = Intent(context, MenuActivity::class.java)
            intent.putExtra("intent.payload", info)
            intent.putExtra("intent.type", "intent.type.content")
            intent.putExtra("intent.nonmenu.fragment", true)
        }
        return intent
    }

    private fun extractUser(uri: Uri): String? {
        return DeepLinkMatcher.getMatchingGroup(uri.toString(), mSchemaPatterns.patternsUser, 2)
    }

    private fun extractTag(uri: Uri): String? {
        return DeepLinkMatcher.getMatchingGroup(uri.toString(), mSchemaPatterns.patternsTag, 2)
    }

    /**
     * This is open, as is isContent. parseScheme uses isContent's result to decide whether this
     * method supplies the id.
     */
    open fun getContent(uri: Uri): String? {
        return DeepLinkMatcher.getMatchingGroup(uri.toString(), mSchemaPatterns.patternsMeme, 2)
    }

    fun getContentInNewFormat(uri: Uri): String? {
        return DeepLinkMatcher.getMatchingGroup(uri.toString(), mSchemaPatterns.patternsMemeNewFormat, 6)
    }

    open fun isContent(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsMeme)
    }

    fun isContentInNewFormat(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsMemeNewFormat)
    }

    private fun isStudio(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsStudio)
    }

    private fun isTag(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsTag)
    }

    private fun isEmptyGarlaVel(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsEmptyGarlaVel)
    }

    private fun isUser(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsUser)
    }

    private fun isOpenChannelPermalink(uri: Uri): Boolean {
        return DeepLinkMatcher.isMatchedToRegexp(uri.toString(), mSchemaPatterns.patternsOpenChannelPermalink)
    }

    companion object {
        /**
         * OneLink wraps the actual deep link in the "af_dp" query parameter.
         */
        @JvmStatic
        fun isOneLink(uri: Uri): Boolean {
            // Both conditions are required: the exact host and a non-empty af_dp value.
            return TextUtils.equals("onelink.app.example", uri.host) && !TextUtils.isEmpty(uri.getQueryParameter("af_dp"))
        }

        /**
         * Call this only after isOneLink returns true, so that af_dp is present when Uri.parse
         * reads it.
         */
        @JvmStatic
        fun getDeeplinkUriFromOneLink(uri: Uri): Uri = Uri.parse(uri.getQueryParameter("af_dp"))
    }
}
