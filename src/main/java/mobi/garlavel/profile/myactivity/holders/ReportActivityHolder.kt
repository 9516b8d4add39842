/*
 * Binds a report news item into one styled line of text. The title is picked by the report type,
 * the username is formatted into it, and a relative date follows. The title is drawn in white and
 * the date in resourceHelper.whiteAlpha60, with three spaces between them.
 */
package mobi.garlavel.profile.myactivity.holders

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.LayoutContainer
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.gallery.FeedAdapterItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper
import mobi.garlavel.rest.content.News
import mobi.garlavel.util.GarlaVelUtils

open class ReportActivityHolder(override val containerView: View, private val resourceHelper: MyActivityResourceHelper) : RecyclerViewBaseHolder<AdapterItem>(containerView), LayoutContainer {

    private val descriptionLazy = bindView<TextView>(R.id.tvReportDescription)
    /**
     * Holds the last bound News, so that rebinding an equal item skips all of the work below.
     */
    private var lastReport: News? = null

    override fun bind(adapterItem: AdapterItem?, position: Int) {
        // Any item that is not a FeedAdapterItem wrapping a News is ignored, and the view keeps
        // its old text.
        val model = (adapterItem as? FeedAdapterItem<*>)?.item as? News ?: return

        if (lastReport == model) {
            return
        }

        // This is set before the type check, so a null or unknown type still counts as bound and
        // later binds of the same item return early.
        lastReport = model

        // A null or unrecognised type returns here without touching the view.
        var text = containerView.context.getString(when (model.type ?: return) {
            "reported_content_banned" -> R.string.activity_report_content_banned_title
            "reported_comment_banned" -> R.string.activity_report_comment_banned_title
            "reported_user_banned" -> R.string.activity_report_profile_banned_title
            else -> return
        })

        // Each title string is expected to hold a format placeholder that takes the username.
        text = String.format(text, model.username)
        // model.date is in seconds; for example, 60 becomes 60000 ms before it is turned into
        // relative text.
        val date = GarlaVelUtils.relativeDateString(TimeUnit.SECONDS.toMillis(model.date), containerView.context)

        val textSpannable = SpannableString(text)
        textSpannable.setSpan(ForegroundColorSpan(resourceHelper.white), 0, text.length, 0)

        val dateSpannable = SpannableString(date)
        dateSpannable.setSpan(ForegroundColorSpan(resourceHelper.whiteAlpha60), 0, date.length, 0)

        val description = SpannableStringBuilder()
        description.append(textSpannable)
        description.append("   ")
        description.append(dateSpannable)

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description, TextView.BufferType.SPANNABLE)
        }
    }

    private val descriptionView: TextView
        get() = descriptionLazy.value
}
