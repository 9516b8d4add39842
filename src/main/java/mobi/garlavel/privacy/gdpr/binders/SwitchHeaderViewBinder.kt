/*
 * Binds the collapsible section headers of the GDPR consent list, where the Int bound to each
 * header is a section type from 0 to 5 and any other value throws. Each holder subscribes to two
 * view-model streams: the expanded-items list sets the arrow icon, and the notification data sets
 * the indicator visibility and the section's all-accepted switch. Switch clicks log analytics and
 * then write the new state to every entry of that section. Indicator clicks add or remove the type
 * in the view model's expanded items. Each holder's subscriptions sit in their own container until
 * unbindData disposes them.
 */
package mobi.garlavel.privacy.gdpr.binders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory.SwitchHeaderItemViewHolder
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.areFeaturesAccepted
import mobi.garlavel.privacy.gdpr.data.areNonTcfVendorsAccepted
import mobi.garlavel.privacy.gdpr.data.arePurposesAccepted
import mobi.garlavel.privacy.gdpr.data.areSpecialFeaturesAccepted
import mobi.garlavel.privacy.gdpr.data.areSpecialPurposesAccepted
import mobi.garlavel.privacy.gdpr.data.areVendorsAccepted
import mobi.garlavel.privacy.gdpr.data.setAllFeaturesAccepted
import mobi.garlavel.privacy.gdpr.data.setAllNonTcfVendorsAccepted
import mobi.garlavel.privacy.gdpr.data.setAllPurposesAccepted
import mobi.garlavel.privacy.gdpr.data.setAllSpecialFeaturesAccepted
import mobi.garlavel.privacy.gdpr.data.setAllSpecialPurposesAccepted
import mobi.garlavel.privacy.gdpr.data.setAllVendorsAccepted
import mobi.garlavel.util.Optional

class SwitchHeaderViewBinder @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val analyticsTracker: PrivacyAnalyticsTracker
) :
    ViewBinder<SwitchHeaderItemViewHolder, Int> {

    /**
     * Holds one container per bound holder, so unbindData ends only the given holder's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keyed by holder, so binding a holder again before unbindData adds its new subscriptions to
     * the same container as its earlier ones.
     */
    private val holderDisposables = mutableMapOf<SwitchHeaderItemViewHolder, CompositeDisposable>()

    /**
     * Creates the holder's container on first use and registers it in the outer container, which
     * lets unbindData take it back out by holder.
     */
    private fun disposablesFor(viewHolder: SwitchHeaderItemViewHolder): CompositeDisposable =
        holderDisposables.getOrPut(viewHolder) { CompositeDisposable().also { disposables.add(it) } }

    /**
     * Texts are set once from the type, while the arrow and the switch follow later stream
     * emissions; a type outside 0..5 throws right away from getHeaderTextRes.
     */
    override fun bindData(viewHolder: SwitchHeaderItemViewHolder, data: Int) {
        viewHolder.run {
            tvHeaderText.setText(data.getHeaderTextRes())
            tvExpandedIndicatorText.setText(data.getCollapsedTextRes())
            // Each emitted list of expanded types picks the icon; for example, type 3 with the
            // list [1, 3] gets the down arrow.
            viewModel.expandedItemsObservable
                .map { data.toExpandedIconRes(it) }
                .subscribe { setExpandedIndicatorDrawable(viewHolder, it) }
                .addToDisposable(disposablesFor(viewHolder))
            // Empty values are filtered out first, so the get() calls in updateIndicatorVisibility
            // and computeAccepted only run on present data, and visibility is set before the
            // switch state.
            viewModel.notificationsObservable
                .filter { it.hasValue() }
                .doOnNext { updateIndicatorVisibility(viewHolder, data, it) }
                .map { data.computeAccepted(it) }
                .subscribe { viewHolder.setSwitchChecked(it) }
                .addToDisposable(disposablesFor(viewHolder))
            // Sections 1 and 2 hide the switch, so only types 0, 3, 4 and 5 can take clicks here.
            scAccepted.isVisible = data.isScAcceptedVisible()
            // Reads the switch's checked state when the click arrives, logs it, then applies it to
            // the whole section through setTypeAccepted.
            scAccepted.clicks()
                .map { viewHolder.isSwitchChecked() }
                .doOnNext { trackToggle(it) }
                .subscribe { data.onSwitchChanged(it) }
                .addToDisposable(disposablesFor(viewHolder))
            tvExpandedIndicatorText.clicks()
                .map { data }
                .subscribe { toggleExpandedItem(it) }
                .addToDisposable(disposablesFor(viewHolder))
        }
    }

    /**
     * CompositeDisposable.remove also disposes what it removes, so this ends the holder's
     * subscriptions; a holder that was never bound is a no-op.
     */
    override fun unbindData(viewHolder: SwitchHeaderItemViewHolder) {
        holderDisposables.remove(viewHolder)?.let { disposables.remove(it) }
    }

    @StringRes
    private fun Int.getCollapsedTextRes(): Int {
        // Same 0..5 type mapping as getHeaderTextRes and isTypeAccepted; the three must stay in
        // step when a type is added.
        return when (this) {
            0 -> R.string.privacy_gdpr_purposes_collapsed_text
            1 -> R.string.privacy_gdpr_special_purposes_collapsed_text
            2 -> R.string.privacy_gdpr_features_collapsed_text
            3 -> R.string.privacy_gdpr_special_features_collapsed_text
            4 -> R.string.privacy_gdpr_vendors_collapsed_text
            5 -> R.string.privacy_gdpr_non_tcf_vendors_collapsed_text
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
    }

    @StringRes
    private fun Int.getHeaderTextRes(): Int {
        return when (this) {
            0 -> R.string.privacy_gdpr_purposes_header_text
            1 -> R.string.privacy_gdpr_special_purposes_header_text
            2 -> R.string.privacy_gdpr_features_header_text
            3 -> R.string.privacy_gdpr_special_features_header_text
            4 -> R.string.privacy_gdpr_vendors_header_text
            5 -> R.string.privacy_gdpr_non_tcf_vendors_title
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
    }

    // Features (2) and special purposes (1) have no toggle.
    private fun Int.isScAcceptedVisible(): Boolean {
        return this != 2 && this != 1
    }

    /**
     * True from contains means the section is expanded.
     */
    private fun Int.toExpandedIconRes(items: List<Int>): Int {
        return getExpandedIconRes(items.contains(this))
    }

    private fun setExpandedIndicatorDrawable(holder: SwitchHeaderItemViewHolder, @DrawableRes drawable: Int) {
        // Sets only the start drawable; the zeros leave the other three sides without a drawable.
        holder.tvExpandedIndicatorText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    private fun Optional<GvlNotificationData>.hasValue(): Boolean = !isEmpty()

    private fun updateIndicatorVisibility(
        viewHolder: SwitchHeaderItemViewHolder,
        type: Int,
        notifications: Optional<GvlNotificationData>
    ) {
        // With isTypeSupported as written, any type 0..5 shows the indicator whatever the data
        // holds.
        viewHolder.tvExpandedIndicatorText.isVisible = type.isTypeSupported(notifications.get())
    }

    /**
     * get() relies on the hasValue filter earlier in the stream.
     */
    private fun Int.computeAccepted(notifications: Optional<GvlNotificationData>): Boolean {
        return isTypeAccepted(notifications.get())
    }

    private fun SwitchHeaderItemViewHolder.setSwitchChecked(isChecked: Boolean) {
        scAccepted.isChecked = isChecked
    }

    private fun SwitchHeaderItemViewHolder.isSwitchChecked(): Boolean = scAccepted.isChecked

    private fun Int.onSwitchChanged(checked: Boolean) {
        setTypeAccepted(checked)
    }

    /**
     * Toggles membership and assigns the list back to the view model; for example, [0, 4] with
     * item 4 becomes [0], and with item 2 becomes [0, 4, 2].
     */
    private fun toggleExpandedItem(item: Int) {
        val items = viewModel.expandedItems
        if (items.contains(item)) {
            items.remove(item)
        } else {
            items.add(item)
        }
        viewModel.expandedItems = items
    }

    /**
     * Only the new state is tracked; the section type is not passed to the tracker.
     */
    private fun trackToggle(isChecked: Boolean) {
        if (isChecked) {
            analyticsTracker.trackGDPRToggleEnabled()
        } else {
            analyticsTracker.trackGDPRToggleDisabled()
        }
    }

    /**
     * Answers for the whole section by delegating to the data extension for that type.
     */
    private fun Int.isTypeAccepted(notifications: GvlNotificationData): Boolean {
        return when (this) {
            0 -> notifications.arePurposesAccepted()
            1 -> notifications.areSpecialPurposesAccepted()
            2 -> notifications.areFeaturesAccepted()
            3 -> notifications.areSpecialFeaturesAccepted()
            4 -> notifications.areVendorsAccepted()
            5 -> notifications.areNonTcfVendorsAccepted()
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
    }

    private fun Int.setTypeAccepted(isAccepted: Boolean) {
        // Requires the view model to hold notification data, else !! throws; the section is
        // changed and then assigned back to the view model.
        val notifications = viewModel.notifications!!
        when (this) {
            0 -> notifications.setAllPurposesAccepted(isAccepted)
            1 -> notifications.setAllSpecialPurposesAccepted(isAccepted)
            2 -> notifications.setAllFeaturesAccepted(isAccepted)
            3 -> notifications.setAllSpecialFeaturesAccepted(isAccepted)
            4 -> notifications.setAllVendorsAccepted(isAccepted)
            5 -> notifications.setAllNonTcfVendorsAccepted(isAccepted)
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
        viewModel.notifications = notifications
    }

    // Every known type shows the indicator; unknown types fail.
    private fun Int.isTypeSupported(notifications: GvlNotificationData): Boolean {
        return when (this) {
            0 -> true
            1 -> true
            2 -> true
            3 -> true
            4 -> true
            5 -> true
            else -> throw IllegalArgumentException("unsupported type = $this")
        }
    }

    @DrawableRes
    private fun getExpandedIconRes(isExpanded: Boolean): Int {
        // Down arrow when expanded, right arrow when collapsed.
        return if (isExpanded) R.drawable.ic_arrow_down_blue_small else R.drawable.ic_arrow_right_blue_small
    }
}
