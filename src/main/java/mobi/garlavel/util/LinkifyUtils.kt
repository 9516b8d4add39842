/*
 * Finds links to this app's content and user pages in plain text and puts clickable or styled
 * spans on a Spannable at the offsets of each link. Both regex lists are built once, when the
 * object is first used, from the base URLs in the config current at that moment. `findLinks` runs
 * every pattern in a list and returns the matches ordered by start offset. `getContentLinks` turns
 * those matches into `ContentLink` objects, and the length helpers measure the matched text. The
 * span setters take already-built `ComplexLink` lists with start and end offsets that must fall
 * within the Spannable.
 */
package mobi.garlavel.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.R
import mobi.garlavel.comments.ContentLinkSpan
import mobi.garlavel.comments.ProfileLinkSpan
import mobi.garlavel.comments.listeners.CommentContentActionListener
import mobi.garlavel.comments.listeners.CommentProfileActionListener
import mobi.garlavel.comments.models.ComplexLink
import mobi.garlavel.comments.models.ContentLink
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.utils.MentionSpan
import mobi.garlavel.config.ConfigProvider
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

@Suppress("HardcodedText")
object LinkifyUtils {

    /**
     * all patterns to find content
     */
    private val contentParseData = mutableListOf<ContentParseData>().apply {
        for (baseUrl in ConfigProvider.getCurrentConfig().linkifyPatternBaseUrls) {
            val contentPattern = "(^|\\b)(?:https?|funxd)://$baseUrl/fun/(\\w{1,9})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            add(ContentParseData(Pattern.compile(contentPattern), 2))
        }
        for (baseUrl in ConfigProvider.getCurrentConfig().linkifyPatternBaseUrls) {
            // Groups are: 1 the boundary, 2 the type, 3 an optional slug ending in a dash, 4 the
            // id. So in `/video/cat-abc123` the id is `abc123`.
            val contentPattern = "(^|\\b)(?:https?|funxd)://$baseUrl/(picture|video|meme|gif)/([\\w-]*-)?(\\w{1,9})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            add(ContentParseData(Pattern.compile(contentPattern), 4))
        }
    }

    /**
     * all patterns to find user
     */
    private val profileParseData = mutableListOf<ProfileParseData>().apply {
        for (baseUrl in ConfigProvider.getCurrentConfig().linkifyPatternBaseUrls) {
            val usernamePattern = "(^|\\b)(?:https?|funxd)://$baseUrl/user/([0-9a-zA-Z_]{4,25})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            add(ProfileParseData(Pattern.compile(usernamePattern)))
        }
    }

    /**
     * The safe casts pass a null listener when the listener is the wrong type. Any other
     * `ComplexLink` falls back to a plain `URLSpan` of its url.
     */
    private fun createSpan(link: ComplexLink, listener: Any?): ClickableSpan {
        return when (link) {
            is ContentLink -> ContentLinkSpan(link, listener as? CommentContentActionListener)
            is ProfileLink -> ProfileLinkSpan(link, listener as? CommentProfileActionListener)
            else -> URLSpan(link.url)
        }
    }

    /**
     * A `limit` of -1 means no limit. Otherwise at most `limit` links are returned, taken in text
     * order.
     */
    private fun <T, P : PatternHolder> findLinks(
        text: String,
        patterns: List<P>,
        limit: Int,
        createLink: (Matcher, P) -> T
    ): List<T> {
        // Results are keyed by start offset, so the list comes out sorted by position. When two
        // patterns match at the same offset, the later pattern's link replaces the earlier one.
        val sortedHashMap = TreeMap<Int, T>()
        for (pattern in patterns) {
            val matcher = pattern.pattern.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                sortedHashMap[start] = createLink(matcher, pattern)
            }
        }
        val list = sortedHashMap.values.toList()
        // Example: with 3 matches and limit 2, the first two by position are returned. A limit of
        // 0 returns an empty list.
        return if (limit != -1 && limit < list.size) list.subList(0, limit) else list
    }

    /**
     * `joinToString` uses ", " as the separator, so the separators are counted. Matches of 10 and
     * 12 characters give 24, and no matches give 0.
     */
    private fun <P : PatternHolder> getLinksLength(text: String, patterns: List<P>, limit: Int) =
        findLinks(text, patterns, limit) { matcher, _ -> matcher.group() }.joinToString().length

    /**
     * `SPAN_EXCLUSIVE_EXCLUSIVE` stops text typed at either edge from being absorbed into the
     * span.
     */
    private fun <T> Spannable.setSpans(start: Int, end: Int, vararg spans: T) =
        spans.forEach { setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    @JvmStatic
    fun <T> Spannable.removeSpans(start: Int, end: Int, type: Class<T>) =
        getSpans(start, end, type).forEach { removeSpan(it) }

    @JvmStatic
    fun setBoldSpannable(spannableText: Spannable, links: List<ComplexLink>) =
        links.forEach { spannableText.setSpans(it.start, it.end, StyleSpan(Typeface.BOLD)) }

    fun setLinkedSpannableText(
        context: Context,
        spannableText: Spannable,
        links: List<ComplexLink>,
        clickListener: Any? = null
    ) =
        links.forEach {
            spannableText.setSpans(
                it.start,
                it.end,
                createSpan(it, clickListener),
                ForegroundColorSpan(context.getColor(R.color.blue))
            )
        }

    fun setMentionClickableSpannable(
        context: Context,
        spannableText: Spannable,
        links: List<ComplexLink>,
        clickListener: Any? = null
    ) =
        links.forEach {
            spannableText.setSpans(
                it.start,
                it.end,
                createSpan(it, clickListener),
                TextAppearanceSpan(context, R.style.TextAppearance_GarlaVel_16_18b_blue)
            )
        }

    fun setMentionSpannable(context: Context, spannableText: Spannable, links: List<ProfileLink>) {
        try {
            // Clearing every existing `MentionSpan` first keeps repeated calls from stacking
            // spans.
            spannableText.removeSpans(0, spannableText.length, MentionSpan::class.java)
            links.forEach {
                spannableText.setSpans(
                    it.start,
                    it.end,
                    MentionSpan(context, R.style.TextAppearance_GarlaVel_16_18b_blue, it.user.id)
                )
            }
        } catch (e: Exception) {
            // Failures such as offsets outside the text go to `SoftAssert.fail` instead of
            // propagating to the caller.
            SoftAssert.fail(e)
        }
    }

    /**
     * The `!!` holds because the id group is not optional in either content pattern.
     */
    internal fun createContentLink(contentId: String, commentId: String, m: Matcher, groupId: Int): ContentLink {
        return ContentLink(m.group(), m.start(), m.end(), m.group(groupId)!!, contentId, commentId)
    }

    data class ContentParseData(
        override val pattern: Pattern,
        val contentIdGroup: Int
    ) : PatternHolder

    data class ProfileParseData(
        override val pattern: Pattern
    ) : PatternHolder

    interface PatternHolder {
        val pattern: Pattern
    }

    /**
     * This uses the default limit of -1, so it returns every link.
     */
    fun getContentLinks(contentId: String, commentId: String, text: String, count: Int = -1): List<ContentLink> =
        findLinks(text, contentParseData, count) { m, data ->
            createContentLink(contentId, commentId, m, data.contentIdGroup)
        }

    fun getContentLinksLength(text: String, count: Int = -1) = getLinksLength(text, contentParseData, count)

    fun getProfileLinksLength(text: String, count: Int = -1) = getLinksLength(text, profileParseData, count)
}
