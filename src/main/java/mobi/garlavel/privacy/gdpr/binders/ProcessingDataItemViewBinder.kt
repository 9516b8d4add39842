/*
 * Renders a ProcessingData entry as a title plus one TextView per line of its legal description,
 * appended to a LinearLayout container. Lines starting with '*' become indented bullets with a
 * positive or negative drawable span, lines ending in ':' become indented subheadings, and other
 * lines are plain. bindData only appends, so unbindData must empty the container before a holder
 * is bound again.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacySpanFactory
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.utils.PrivacyResourceHelper
import mobi.garlavel.rest.gdpr.ProcessingData

class ProcessingDataItemViewBinder @Inject constructor(
    private val activity: Activity,
    private val resourceHelper: PrivacyResourceHelper,
    private val spanFactory: PrivacySpanFactory
) : ViewBinder<IabGdprAdapterFactory.ProcessingDataItemViewHolder, ProcessingData> {

    override fun bindData(
        viewHolder: IabGdprAdapterFactory.ProcessingDataItemViewHolder,
        data: ProcessingData
    ) = with(viewHolder) {
        tvProcessingDataTitle.text = data.name
        with(llProcessingDataContainer) {
            // Each newline-separated line becomes one child view; an empty line still yields an
            // empty plain TextView.
            val splitData = data.descriptionLegal.split('\n')
            // Bullet lines before the last subheading get the positive span, the rest the negative one
            val listIndexBeforeLastSubheadOrMax = splitData
                .withIndex()
                .filter { it.value.endsWith(":") }
                .let { indexedValues -> if (indexedValues.count() > 1) indexedValues.last().index else Int.MAX_VALUE }
            // For lines ["Purpose:", "* a", "Not used for:", "* b"], the headings sit at indices 0
            // and 2, so the cutoff is 2. "* a" gets the positive span and "* b" the negative one.
            // With one heading or none, the cutoff is Int.MAX_VALUE and every bullet is positive.
            splitData
                .withIndex()
                .forEach { (index, value) ->
                    val view = if (value.startsWith("*")) {
                        val span = if (index < listIndexBeforeLastSubheadOrMax) {
                            spanFactory.createPositiveDrawableSpan()
                        } else {
                            spanFactory.createNegativeDrawableSpan()
                        }
                        // The '*' marker and the spaces around it are removed before display.
                        TextViewBuilder(activity, value.removePrefix("*").trim())
                            .withMargin(resourceHelper.margin14Px)
                            .withStyle(R.style.TextAppearance_GarlaVel_14_16_r_w)
                            .withSpan(span)
                            .build()
                    } else if (value.endsWith(":")) {
                        TextViewBuilder(activity, value)
                            .withMargin(resourceHelper.margin14Px)
                            .withStyle(R.style.TextAppearance_GarlaVel_14_16_r_white_60)
                            .build()
                    } else {
                        TextViewBuilder(activity, value)
                            .withStyle(R.style.TextAppearance_GarlaVel_14_16_r_white_60)
                            .build()
                    }
                    addView(view)
                }
        }
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.ProcessingDataItemViewHolder) {
        viewHolder.llProcessingDataContainer.removeAllViews()
    }

    /**
     * Chained setters return the same builder. build creates a new TextView from the stored
     * settings.
     */
    private class TextViewBuilder(private val context: Context, private val text: String) {
        @StyleRes
        private var style: Int? = null
        private var margin: Int = 0
        private var span: Any? = null

        fun build(): TextView {
            val view = TextView(context)
            with(view) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    // marginStart is in pixels; the default 0 leaves plain lines flush with the
                    // container's start.
                    it.marginStart = margin
                }

                style?.let { setTextAppearance(it) }

                // The span, if set, covers the whole text; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
                // spreading over text inserted at either end.
                val spannable = SpannableStringBuilder(this@TextViewBuilder.text).also { spannable ->
                    span?.let { span ->
                        spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                text = spannable
            }
            return view
        }

        fun withMargin(@DimenRes margin: Int) = apply { this.margin = margin }

        fun withStyle(@StyleRes style: Int) = apply { this.style = style }

        fun withSpan(span: Any) = apply { this.span = span }
    }
}
