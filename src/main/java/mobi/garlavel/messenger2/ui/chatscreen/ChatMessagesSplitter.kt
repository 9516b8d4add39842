/*
 * Splits chat text around recognised content links and checks text for such links. A regex finds
 * candidate links, and the injected scheme parser decides which of them count as content links, in
 * either the old or the new format. processMessage returns the plain text and the accepted links
 * as separate trimmed pieces, in their original order. hasGarlaVelLinks returns true only when at
 * least one accepted link has no commentId query parameter. getContentId reads the content id from
 * a single link string.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.net.Uri
import java.util.regex.Pattern
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser

@FragmentScope
class ChatMessagesSplitter @Inject constructor(
        private val schemeParser: DeepLinkHTTPSSchemeParser
) {

    private val linkPattern = Pattern.compile("(https?|ifunny)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")

    /**
     * Old-format links are tried first, and anything else goes to the new-format parser, which may
     * return null.
     */
    fun getContentId(input: String): String? {
        val uri = Uri.parse(input)

        return if (schemeParser.isContent(uri)) {
            schemeParser.getContent(uri)
        } else {
            schemeParser.getContentInNewFormat(uri)
        }
    }

    fun hasGarlaVelLinks(input: String): Boolean {
        val matcher = linkPattern.matcher(input)

        while (matcher.find()) {
            val uri = Uri.parse(matcher.group(0))
            if (schemeParser.isContent(uri) || schemeParser.isContentInNewFormat(uri)) {
                // Links that point to a comment are not counted as content links
                if (!uri.queryParameterNames.contains("commentId")) return true
            }
        }

        return false
    }

    fun processMessage(input: String): List<String> {
        val matcher = linkPattern.matcher(input)
        val messageParts = mutableListOf<TextSegment>()
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            val uri = Uri.parse(matcher.group(0))
            if (schemeParser.isContent(uri) ||
                schemeParser.isContentInNewFormat(uri)) {

                val prevPartEndIndex = messageParts.lastOrNull()?.endIndex ?: 0
                messageParts += TextSegment(input.substring(prevPartEndIndex, start), start)
                messageParts += TextSegment(input.substring(start, end), end)
            }
        }

        // Text after the last link becomes a final piece; in the example above that is " bye".
        // With no accepted link the list is empty, so nothing is added.
        messageParts.lastOrNull()?.let { part ->
            if (part.endIndex != input.length) {
                messageParts += TextSegment(input.substring(part.endIndex, input.length), input.length)
            }
        }
        // If trimming leaves every piece blank, or there were no pieces, the result is a single
        // element holding the untrimmed input.
        return messageParts.map { it.text.trim() }.filter { it.isNotBlank() }.toMutableList().ifEmpty { mutableListOf(input) }
    }

    /**
     * endIndex is where this piece ends in the input, and the next piece starts reading from
     * there.
     */
    private class TextSegment(val text: String, val endIndex: Int)
}
