/*
 * Binds one item row inside a GDPR section, showing its name, description, vendor title and vendor
 * names, plus a switch for that single item. The ProcessingItem carries the section type and the
 * item's data, and the type's id selects its entry in the view model's notification data. The
 * notification stream keeps the switch in step with that entry's isAccepted flag. A click logs
 * analytics and writes the flag back. As in the header binder, subscriptions are grouped per
 * holder and disposed in unbindData.
 */
package mobi.garlavel.privacy.gdpr.binders

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory.SwitchItemViewHolder
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.NotificationData
import mobi.garlavel.privacy.gdpr.data.ProcessingItem
import mobi.garlavel.util.Optional

class SwitchItemViewBinder @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val analyticsTracker: PrivacyAnalyticsTracker
) : ViewBinder<SwitchItemViewHolder, ProcessingItem> {

    /**
     * Holds one container per bound holder, so unbindData disposes only the given holder's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    private val holderDisposables = mutableMapOf<SwitchItemViewHolder, CompositeDisposable>()

    private fun disposablesFor(viewHolder: SwitchItemViewHolder): CompositeDisposable =
        holderDisposables.getOrPut(viewHolder) { CompositeDisposable().also { disposables.add(it) } }

    /**
     * The vendor list is joined with ", ", so ["A", "B"] shows "A, B" and an empty list shows an
     * empty string.
     */
    override fun bindData(viewHolder: SwitchItemViewHolder, data: ProcessingItem) {
        viewHolder.apply {
            tvHeaderText.setText(data.data.name)
            tvDescriptionText.setText(data.data.description)
            tvVendorsTitleText.setText(data.type.getVendorsTitleRes())
            tvVendorsListText.setText(data.vendors.joinToString(", "))
            // The hasValue filter means computeAccepted's get() only sees present data.
            viewModel.notificationsObservable
                .filter { it.hasValue() }
                .map { data.computeAccepted(it) }
                .subscribe { viewHolder.setSwitchChecked(it) }
                .addToDisposable(disposablesFor(viewHolder))
            // As in the header binder, types 1 and 2 hide the switch.
            scAccepted.isVisible = data.isScAcceptedVisible()
            // The checked state is read when the click arrives and written to this item's entry
            // only, not to its whole section.
            scAccepted.clicks()
                .map { viewHolder.isSwitchChecked() }
                .doOnNext { trackToggle(it) }
                .subscribe { data.onSwitchChanged(it) }
                .addToDisposable(disposablesFor(viewHolder))
        }
    }

    /**
     * Removing from the CompositeDisposable also disposes the holder's container.
     */
    override fun unbindData(viewHolder: SwitchItemViewHolder) {
        holderDisposables.remove(viewHolder)?.let { disposables.remove(it) }
    }

    private fun Optional<GvlNotificationData>.hasValue(): Boolean = !isEmpty()

    private fun ProcessingItem.computeAccepted(notifications: Optional<GvlNotificationData>): Boolean {
        return type.isNotificationAccepted(data.id, notifications.get())
    }

    private fun SwitchItemViewHolder.setSwitchChecked(isChecked: Boolean) {
        scAccepted.isChecked = isChecked
    }

    private fun SwitchItemViewHolder.isSwitchChecked(): Boolean = scAccepted.isChecked

    private fun ProcessingItem.onSwitchChanged(checked: Boolean) {
        type.setNotificationAccepted(checked, data.id)
    }

    // Features (2) and special purposes (1) have no toggle.
    private fun ProcessingItem.isScAcceptedVisible(): Boolean {
        return type != 2 && type != 1
    }

    private fun trackToggle(isChecked: Boolean) {
        if (isChecked) {
            analyticsTracker.trackGDPRToggleEnabled()
        } else {
            analyticsTracker.trackGDPRToggleDisabled()
        }
    }

    /**
     * Only types 0..3 have item rows here; types 4 and 5 throw. For example, type 2 with id 7
     * looks up the features entry whose id is 7, and a missing id makes !! throw.
     */
    private fun Int.isNotificationAccepted(id: Int, notifications: GvlNotificationData): Boolean {
        val list: Iterable<NotificationData> = when (this) {
            0 -> notifications.purposes
            1 -> notifications.specialPurposes
            2 -> notifications.features
            3 -> notifications.specialFeatures
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
        val notification = list.firstOrNull { it.id == id }!!
        return notification.isAccepted
    }

    /**
     * Uses the same type and id lookup as isNotificationAccepted, but reads the view model's
     * current notification data (which must be non-null), updates the entry in place and assigns
     * the data back to the view model.
     */
    private fun Int.setNotificationAccepted(isAccepted: Boolean, id: Int) {
        val notifications = viewModel.notifications!!
        val list: Iterable<NotificationData> = when (this) {
            0 -> notifications.purposes
            1 -> notifications.specialPurposes
            2 -> notifications.features
            3 -> notifications.specialFeatures
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
        val notification = list.firstOrNull { it.id == id }!!
        notification.isAccepted = isAccepted
        viewModel.notifications = notifications
    }

    @StringRes
    private fun Int.getVendorsTitleRes(): Int {
        // Covers types 0..3, matching isNotificationAccepted.
        return when (this) {
            0 -> R.string.privacy_gdpr_vendors_of_purpose_text
            1 -> R.string.privacy_gdpr_vendors_of_special_purpose_text
            2 -> R.string.privacy_gdpr_vendors_of_feature_text
            3 -> R.string.privacy_gdpr_vendors_of_special_feature_text
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
    }
}
