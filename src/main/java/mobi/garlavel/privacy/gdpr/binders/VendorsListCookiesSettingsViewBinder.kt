/*
 * Fills one vendor's cookie and storage row in a recycled list. bindData runs three independent
 * steps, and each hides its view group when the matching VendorCookiesItem field is null,
 * otherwise it shows the group and fills it. Text comes from string resources through the injected
 * Activity, which also starts the link intent when the disclosure row is tapped. unbindData
 * removes that click listener so a reused holder cannot open a URL from an earlier item.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.app.Activity
import android.view.View
import java.util.Locale
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.data.VendorCookiesItem

class VendorsListCookiesSettingsViewBinder @Inject constructor(private val activity: Activity) :
    ViewBinder<IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder, VendorCookiesItem> {

    override fun attach(holder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder) {
        super.attach(holder)
    }

    override fun bindData(
        viewHolder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder,
        data: VendorCookiesItem
    ) {

        // The steps touch separate view groups, so their order does not matter. Each sets
        // visibility in both branches because a reused holder may still show a previous vendor's
        // state.
        bindCookieMaxAge(viewHolder, data)
        bindNonCookieStorage(viewHolder, data)
        bindDisclosureUrl(viewHolder, data)
    }

    override fun detach(holder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder) =
        super.detach(holder)

    override fun unbindData(viewHolder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder) {
        super.unbindData(viewHolder)
        viewHolder.viewDisclosureUrlClicks.setOnClickListener(null)
    }


    private fun bindCookieMaxAge(
        viewHolder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder,
        data: VendorCookiesItem
    ) {
        when (data.cookieMaxAgeSeconds) {
            null -> {
                viewHolder.groupCookieStorageDuration.visibility = View.GONE
                return
            }
            else -> {
                viewHolder.groupCookieStorageDuration.visibility = View.VISIBLE
                // Positive values print as the number plus a unit string, so 86400 gives "86400 "
                // followed by the seconds text. Zero or negative values show the session storage
                // text instead.
                viewHolder.tvMaxStorageDurationValue.text =
                    when (val seconds = data.cookieMaxAgeSeconds) {
                        in 1..Int.MAX_VALUE -> "$seconds ${activity.getString(R.string.privacy_gdpr_session_seconds)}"
                        else -> activity.getString(R.string.privacy_gdpr_session_storage)
                    }
            }
        }
    }

    private fun bindNonCookieStorage(
        viewHolder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder,
        data: VendorCookiesItem
    ) {
        when (data.usesNonCookieAccess) {
            null -> {
                viewHolder.groupUseNonCookieStorage.visibility = View.GONE
                return
            }
            else -> {
                viewHolder.groupUseNonCookieStorage.visibility = View.VISIBLE
                viewHolder.tvUseOfNonCookieStorageValue.text =
                    when (data.usesNonCookieAccess!!) {
                        true -> activity.getString(R.string.privacy_gdpr_use_of_non_cookie_storage_yes)
                            .capitalize(Locale.US)
                        else -> activity.getString(R.string.privacy_gdpr_use_of_non_cookie_storage_no)
                    }
            }
        }
    }

    private fun bindDisclosureUrl(
        viewHolder: IabGdprAdapterFactory.VendorsListCookiesSettingsItemViewHolder,
        data: VendorCookiesItem
    ) {
        when (val url = data.deviceStorageDisclosureUrl) {
            null -> {
                viewHolder.groupDisclosureUrl.visibility = View.GONE
                return
            }
            else -> {
                viewHolder.groupDisclosureUrl.visibility = View.VISIBLE
                // The lambda captures this item's url, which is why unbindData clears the
                // listener.
                viewHolder.viewDisclosureUrlClicks.setOnClickListener {
                    activity.startActivity(Navigator.navigateToLink(url))
                }
            }

        }

    }

}
