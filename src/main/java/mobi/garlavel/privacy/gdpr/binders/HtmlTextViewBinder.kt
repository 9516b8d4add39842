/*
 * Loads an HTML string resource, parses it into styled text with a custom tag handler, and shows
 * it in the holder's header view with tappable links. Each parse takes a fresh handler from the
 * provider. Unbinding clears only the text; the movement method stays set.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.text.Html
import android.text.method.LinkMovementMethod

import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory

class HtmlTextViewBinder @Inject constructor(
    private val customTagHandlerProvider: Provider<CustomTagHandler>
) : ViewBinder<IabGdprAdapterFactory.HtmlTextItemViewHolder, Int> {

    @Suppress("DEPRECATION")
    private fun parseHtml(htmlString: String): CharSequence {
        // When SdkUtil.geNougat() holds, the four-argument fromHtml with the legacy mode flag is
        // used, otherwise the older three-argument form. Both trim trailing whitespace from the
        // parsed result.
        return if (SdkUtil.geNougat()) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY, null, customTagHandlerProvider.get()).trimEnd()
        } else {
            Html.fromHtml(htmlString, null, customTagHandlerProvider.get()).trimEnd()
        }
    }

    override fun bindData(
        viewHolder: IabGdprAdapterFactory.HtmlTextItemViewHolder,
        data: Int
    ) {
        val tvHeader = viewHolder.tvHeaderText
        val context = tvHeader.context
        val htmlText = context.getString(data)

        tvHeader.text = parseHtml(htmlText)
        // LinkMovementMethod lets URL spans produced by the parse respond to taps.
        tvHeader.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.HtmlTextItemViewHolder) {
        viewHolder.tvHeaderText.text = null
    }

}
