/*
 * Helpers for the map screen. One builds the geo-terms consent text with bold, clickable terms and
 * privacy titles. One reports whether a GPS or network location provider is on. One joins cluster
 * item ids into a comma-separated query value through ClusterItemIdFormatter.
 */
package mobi.garlavel.map

import android.content.Context
import android.graphics.Typeface
import android.location.LocationManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import mobi.garlavel.R
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.messenger.ui.utils.SpannableUtils

object MapUtils {
    /**
     * @param context Context
     * @param onTerms callback of terms of services clicked. !!Executes on click on a part of the title!!
     * @param onPrivacy callback of privacy clicked. !!Executes on click on a part of the title!!
     * @return text with bold, clickable terms of services and privacy parts
     */
    fun createSpannedTermsString(context: Context, onTerms: () -> Unit, onPrivacy: () -> Unit): CharSequence {
        val mainText = context.getString(R.string.geo_terms_accept)
        with(context) {
            val terms = getString(R.string.sign_up_terms_of_service)
            val privacy = getString(R.string.sign_up_privacy_notice)
            // The result is the consent string, a space, the terms title, the "and" string, then
            // the privacy title; each title gets a click span and a bold span.
            return SpannableStringBuilder(mainText).apply {
                val highlightSpans = arrayOf(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onTerms()
                            }
                        },
                        StyleSpan(Typeface.BOLD)
                )
                append(" ")
                // The offsets come from the length before appending, so they cover exactly the
                // title: for a 6-char mainText plus the space, startTerms is 7 and a 5-char title
                // ends at 12.
                val startTerms = length
                val endTerms = startTerms + terms.length
                append(terms)
                    .append(getString(R.string.sign_up_and))
                // The range ends before the "and" string that was just appended, so only the title
                // is bold and clickable.
                SpannableUtils.setSpans(this, startTerms, endTerms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, *highlightSpans)

                val startPrivacy = length
                val endPrivacy = startPrivacy + privacy.length
                append(privacy)
                SpannableUtils.setSpans(this, startPrivacy, endPrivacy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onPrivacy()
                    }
                }, StyleSpan(Typeface.BOLD))
            }
        }
    }

    /**
     * Either provider being on counts as enabled, and a check that throws counts as off. The
     * result is false only when both are off or failing.
     */
    fun isLocationOnDeviceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {
        }

        return gpsEnabled || networkEnabled
    }

    /**
     * At most the first 100 items are joined, so 150 items give 100 ids; items of types "u" and
     * "a" with ids 1 and 2 give "u:1,a:2".
     */
    fun formatUserIdsQueryParam(users: List<MapSimpleObjectClusterItem>): String =
            users.take(100).joinToString(separator = ",", transform = ClusterItemIdFormatter)
}
