/*
 * Turns the app's custom HTML tags into spans while Html parses text. An opening tag leaves a
 * zero-width marker span at the current end of the output. The matching closing tag finds the last
 * marker of that class, removes it, and covers the text from the marker to the end with a span
 * from PrivacySpanFactory. Each link tag maps to its own factory method, and "url" passes the
 * enclosed text to the factory. "bullet" also inserts line breaks, and tags not listed are
 * ignored.
 */
package mobi.garlavel.privacy.common

import android.text.Editable
import android.text.Html
import android.text.Spanned
import javax.inject.Inject
import org.xml.sax.XMLReader

class CustomTagHandler @Inject constructor(
    private val spanFactory: PrivacySpanFactory
) : Html.TagHandler {

    // Marker spans placed where an opening tag was met
    object Link
    /**
     * Link and Bullet are separate classes so that findLastSpan can tell which kind of tag a
     * marker belongs to.
     */
    object Bullet

    companion object {}

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        when (tag) {
            "link_mail" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createMailLinkClickSpan()
                    })
                }
            "link_ccpa_privacy" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createCcpaPrivacyLinkClickSpan()
                    })
                }
            "link_ccpa_opt_out_privacy" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createCcpaOptOutPrivacyLinkClickSpan()
                    })
                }
            "link_privacy" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createPrivacyLinkClickSpan()
                    })
                }
            "link_customize" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createCustomizeLinkClickSpan()
                    })
                }
            "link_vendors" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createVendorsLinkClickSpan()
                    })
                }
            "link_non_tcf_vendors" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        spanFactory.createNonTcfVendorsLinkClickSpan()
                    })
                }
            "url" ->
                if (opening) {
                    output.appendMark(Link)
                } else {
                    output.applySpans(Link::class.java, {
                        // The lambda receives the text between the tags, so for <url>terms</url>
                        // the factory gets "terms".
                        spanFactory.createLinkClickSpan(it)
                    })
                }
            "bullet" ->
                if (opening) {
                    // A bullet starts on its own line; nothing is added when the output is still
                    // empty, which avoids a leading blank line.
                    if (output.isNotEmpty() && output.last() != '\n') {
                        output.append("\n")
                    }
                    output.appendMark(Bullet)
                } else {
                    // An item that does not end in a newline gets two; for example, "A" becomes
                    // "A\n\n", and the bullet span covers all of it.
                    if (output.last() != '\n') {
                        output.append("\n\n")
                    }
                    output.applySpans(Bullet.javaClass, {
                        spanFactory.createBulletSpan()
                    })
                }
        }
    }

    /**
     * Each function in replaces is called with the text from the marker to the end, and its result
     * is spanned over that range with exclusive-exclusive flags. With no marker found, nothing
     * happens.
     */
    private fun <T> Editable.applySpans(
        kind: Class<T>,
        vararg replaces: (String) -> Any
    ) {
        val mark = findLastSpan(kind)?: return
        val spanEnd = length
        val spanStart = getSpanStart(mark)
        // The marker is removed even when the range is empty, so a later closing tag cannot find a
        // stale marker.
        removeSpan(mark)
        // An opening tag followed directly by its closing tag encloses no text, so no span is
        // created.
        if (spanStart == spanEnd) {
            return
        }
        replaces.forEach {
            setSpan(it(subSequence(spanStart, length).toString()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun <T> Spanned.findLastSpan(kind: Class<T>) =
        getSpans(0, length, kind).lastOrNull()

    private fun Editable.appendMark(mark: Any) {
        val len = length
        // SPAN_MARK_MARK keeps a zero-length span at its offset while text is inserted there, so
        // the marker keeps recording where the tag opened as content is appended after it.
        setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
    }
}
