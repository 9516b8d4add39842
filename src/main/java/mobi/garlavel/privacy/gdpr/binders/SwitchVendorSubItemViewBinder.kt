/*
 * Binds a purpose, special purpose, feature or special feature row under a vendor, chosen by the
 * item's type code 0 to 3. The title is the type label formatted with the item id, followed by the
 * item text in a dimmer span. Legitimate-interest items hide the switch and show a description
 * that ends in a support email link. Other items get a switch that mirrors the parent vendor's
 * matching sub-entry in the view model and writes clicks back to it. Subscriptions are kept per
 * holder, so unbindData must come before a rebind.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.annotation.StringRes

import co.`milavia`.bricks.utils.addToDisposable

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.common.PrivacySpanFactory
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.SubVendorItem
import mobi.garlavel.privacy.gdpr.data.VendorNotificationData
import mobi.garlavel.util.Optional

class SwitchVendorSubItemViewBinder @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val spanFactory: PrivacySpanFactory,
    private val analyticsTracker: PrivacyAnalyticsTracker
) : ViewBinder<IabGdprAdapterFactory.SwitchVendorSubItemViewHolder, SubVendorItem> {

    private val disposables = CompositeDisposable()
    private val holderDisposables =
        mutableMapOf<IabGdprAdapterFactory.SwitchVendorSubItemViewHolder, CompositeDisposable>()

    /**
     * Returns the holder's bag, creating it and registering it in the shared bag on first use;
     * both bind subscriptions go into the same bag.
     */
    private fun disposablesFor(viewHolder: IabGdprAdapterFactory.SwitchVendorSubItemViewHolder): CompositeDisposable =
        holderDisposables.getOrPut(viewHolder) { CompositeDisposable().also { disposables.add(it) } }

    override fun bindData(viewHolder: IabGdprAdapterFactory.SwitchVendorSubItemViewHolder, data: SubVendorItem) {
        with(viewHolder.tvHeaderText) {
            // Locale.US keeps the formatted id in ASCII digits whatever the device locale is.
            val typeTitle = String.format(Locale.US, context.getString(getTypeTitleRes(data.type)), data.id)
            text = SpannableStringBuilder("$typeTitle ${data.data}")
                .apply {
                    // The span runs from the end minus the text's length to the end, so it covers
                    // only data.data; for "X Storage" it covers the 7 characters of "Storage".
                    setSpan(
                        spanFactory.createWhite60ColorTextSpan(),
                        length - data.data.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        viewHolder.tvLegInterestsTitle.visibility = if (data.isLegIntPurposes) View.VISIBLE else View.GONE
        viewHolder.scAccepted.visibility = if (data.isLegIntPurposes) View.GONE else View.VISIBLE
        with(viewHolder.tvEmailText) {
            if (data.isLegIntPurposes) {
                text = String.format(
                    Locale.US,
                    context.getString(R.string.privacy_gdpr_vendor_legitimate_interest_descpiption_text),
                    context.getString(R.string.support_garlavel_email)
                ).run { SpannableStringBuilder(this) }
                    .apply {
                        // The span covers the last characters up to the email's length, so the
                        // formatted description must end with the email for the link to sit on it.
                        setSpan(
                            spanFactory.createMailLinkClickSpan(),
                            length - context.getString(R.string.support_garlavel_email).length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
            visibility = if (data.isLegIntPurposes) View.VISIBLE else View.GONE
        }
        // For legitimate-interest items, takeWhile fails on the first emission and completes the
        // stream, so notifications never drive the switch, which is hidden anyway.
        viewModel.notificationsObservable
            .takeWhile { isConsentNeeded(data, it) }
            .filter(::isNotEmpty)
            .map { notifications -> checkAccepted(data, notifications) }
            .subscribe { isAccepted -> setSwitchChecked(viewHolder, isAccepted) }
            .addToDisposable(disposablesFor(viewHolder))
        // takeWhile likewise ends the click stream on the first click of a legitimate-interest
        // item, before anything is tracked or stored.
        viewHolder.scAccepted.clicks()
            .map { unit -> isSwitchChecked(viewHolder, unit) }
            .takeWhile { isChecked -> isToggleable(data, isChecked) }
            .doOnNext { isChecked -> trackToggle(isChecked) }
            .subscribe { isChecked -> onToggleClicked(data, isChecked) }
            .addToDisposable(disposablesFor(viewHolder))
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.SwitchVendorSubItemViewHolder) {
        holderDisposables.remove(viewHolder)?.let { disposables.remove(it) }
    }

    /**
     * Depends only on the item, so the checked value plays no part.
     */
    private fun isToggleable(data: SubVendorItem, isChecked: Boolean) = !data.isLegIntPurposes

    private fun trackToggle(isChecked: Boolean) {
        if (isChecked) {
            analyticsTracker.trackGDPRToggleEnabled()
        } else {
            analyticsTracker.trackGDPRToggleDisabled()
        }
    }

    private fun onToggleClicked(data: SubVendorItem, isChecked: Boolean) {
        setSubItemAccepted(isChecked, data)
    }

    private fun isConsentNeeded(data: SubVendorItem, optional: Optional<GvlNotificationData>) = !data.isLegIntPurposes

    private fun isNotEmpty(optional: Optional<GvlNotificationData>) = optional.isEmpty().not()

    private fun checkAccepted(data: SubVendorItem, optional: Optional<GvlNotificationData>): Boolean {
        val type = data.type
        val id = data.id
        // Finds the parent vendor by data.parent, then the sub-entry by type and id; either lookup
        // throws if nothing matches.
        val vendor = optional.get().vendors.find { it.id == data.parent }!!
        return vendor.isAcceptedForType(type, id)
    }

    private fun setSwitchChecked(viewHolder: IabGdprAdapterFactory.SwitchVendorSubItemViewHolder, checked: Boolean) {
        viewHolder.scAccepted.isChecked = checked
    }

    private fun isSwitchChecked(viewHolder: IabGdprAdapterFactory.SwitchVendorSubItemViewHolder, unit: Unit) =
        viewHolder.scAccepted.isChecked

    // type: 0 - purpose, 1 - special purpose, 2 - feature, 3 - special feature
    private fun VendorNotificationData.isAcceptedForType(type: Int, id: Int): Boolean {
        // Example: type 2 with id 5 selects features and returns isAccepted of the feature whose
        // id is 5; a type outside 0 to 3 throws IllegalArgumentException.
        val list = when (type) {
            0 -> purposes
            1 -> specialPurposes
            2 -> features
            3 -> specialFeatures
            else -> throw IllegalArgumentException("unsupported type = $type")
        }
        val notification = list.find { it.id == id }!!
        return notification.isAccepted
    }

    private fun setSubItemAccepted(isAccepted: Boolean, data: SubVendorItem) {
        // Throws when notifications are null; the matching sub-entry is changed in place and the
        // same object is assigned back to the view model.
        val notifications = viewModel.notifications!!
        val vendorNotifications = notifications.vendors.find { it.id == data.parent }!!
        // Uses the same type mapping as isAcceptedForType and getTypeTitleRes; all three must
        // change together if a type is added.
        val list = when (data.type) {
            0 -> vendorNotifications.purposes
            1 -> vendorNotifications.specialPurposes
            2 -> vendorNotifications.features
            3 -> vendorNotifications.specialFeatures
            else -> throw IllegalArgumentException("unsupported type = ${data.type}")
        }
        val notification = list.find { it.id == data.id }!!
        notification.isAccepted = isAccepted
        viewModel.notifications = notifications
    }

    @StringRes
    private fun getTypeTitleRes(type: Int): Int = when (type) {
        0 -> R.string.privacy_gdpr_vendor_purpose_text
        1 -> R.string.privacy_gdpr_vendor_special_purpose_text
        2 -> R.string.privacy_gdpr_vendor_feature_text
        3 -> R.string.privacy_gdpr_vendor_special_feature_text
        else -> throw IllegalArgumentException("unsupported type = $type")
    }
}
