/*
 * Binds a vendor header row whose switch shows and changes the whole vendor's consent. On bind,
 * the name is set, and the view model's notification stream drives the switch's checked state.
 * Switch clicks are tracked and written back into the view model's notifications. Both
 * subscriptions go into a per-holder CompositeDisposable that is also held by a shared one, so
 * unbindData must run for a holder before it is rebound, or its old subscriptions stay alive.
 */
package mobi.garlavel.privacy.gdpr.binders

import co.`milavia`.bricks.utils.addToDisposable

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.isAccepted
import mobi.garlavel.privacy.gdpr.data.setAllAccepted
import mobi.garlavel.rest.gdpr.Vendor
import mobi.garlavel.util.Optional

class SwitchVendorHeaderViewBinder @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val analyticsTracker: PrivacyAnalyticsTracker
) : ViewBinder<IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder, Vendor> {

    private val disposables = CompositeDisposable()
    private val holderDisposables =
        mutableMapOf<IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder, CompositeDisposable>()

    override fun bindData(viewHolder: IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder, data: Vendor) {
        viewHolder.tvHeaderText.text = data.name
        // Reuses the holder's bag when one exists, so a second bind without an unbind adds
        // subscriptions alongside the earlier ones rather than replacing them.
        val holderBag = holderDisposables.getOrPut(viewHolder) { CompositeDisposable().also { disposables.add(it) } }
        viewModel.notificationsObservable
            .filter(::isNotEmpty)
            .map { notifications -> isVendorAccepted(data, notifications) }
            .subscribe { isAccepted -> setSwitchChecked(viewHolder, isAccepted) }
            .addToDisposable(holderBag)
        // isChecked is read after the click, so it holds the state the user just set, and that
        // value is both tracked and stored.
        viewHolder.scAccepted.clicks()
            .map { unit -> isSwitchChecked(viewHolder, unit) }
            .doOnNext { isChecked -> trackToggle(isChecked) }
            .subscribe { isChecked -> onToggleClicked(data, isChecked) }
            .addToDisposable(holderBag)
    }

    override fun unbindData(viewHolder: IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder) {
        // Each holder has its own CompositeDisposable. Removing it disposes only this holder's
        // subscriptions.
        holderDisposables.remove(viewHolder)?.let { disposables.remove(it) }
    }

    private fun isNotEmpty(optional: Optional<GvlNotificationData>) = optional.isEmpty().not()

    private fun isVendorAccepted(vendor: Vendor, optional: Optional<GvlNotificationData>): Boolean {
        val notifications = optional.get()
        // Throws if the notifications hold no entry with this vendor's id.
        val vendorNotification = notifications.vendors.find { it.id == vendor.id }!!
        return vendorNotification.isAccepted
    }

    private fun setSwitchChecked(viewHolder: IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder, checked: Boolean) {
        viewHolder.scAccepted.isChecked = checked
    }

    private fun isSwitchChecked(viewHolder: IabGdprAdapterFactory.SwitchVendorHeaderItemViewHolder, unit: Unit) =
        viewHolder.scAccepted.isChecked

    private fun trackToggle(isChecked: Boolean) {
        if (isChecked) {
            analyticsTracker.trackGDPRToggleEnabled()
        } else {
            analyticsTracker.trackGDPRToggleDisabled()
        }
    }

    private fun onToggleClicked(data: Vendor, isChecked: Boolean) {
        setVendorAccepted(isChecked, data.id)
    }

    private fun setVendorAccepted(isAccepted: Boolean, id: Int) {
        // Throws if notifications are still null, so a toggle only works once data has loaded; the
        // vendor entry is changed in place and the same object is assigned back to the view model.
        val notifications = viewModel.notifications!!
        val vendorNotifications = notifications.vendors.find { it.id == id }!!
        vendorNotifications.setAllAccepted(isAccepted)
        viewModel.notifications = notifications
    }
}
