/*
 * Drives one notification switch row. attach sets the row's title from the setting's string
 * resource and installs a click handler, bindData pushes the boolean into the switch, and detach
 * removes the handler. A click flips the switch and reports the setting with its new state to
 * NotificationSettingsInteractions. notificationSetting has to be assigned before attach, or the
 * row shows an empty title and clicks report nothing.
 */
package mobi.garlavel.profile.settings.common.notifications.adapter

import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.BaseLiveDataViewBinder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsInteractions
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting
import mobi.garlavel.view.settings.SettingsItemLayout

class SettingsItemLayoutViewBinder @Inject constructor(private val notificationSettingsInteractions: NotificationSettingsInteractions) :
    BaseLiveDataViewBinder<SingleViewViewHolder<SettingsItemLayout>, Boolean>() {

    private fun onSwitcherClicked(layout: SettingsItemLayout, binder: SettingsItemLayoutViewBinder, v: View) {
        // The switch is flipped before switchState is read, so the reported value is the state
        // after the click.
        layout.changeSwitcherState()
        binder.notificationSetting?.let {
            binder.notificationSettingsInteractions.onSettingChanged(it, layout.switchState)
        }
    }

    var notificationSetting: NotificationSetting? = null

    override fun attach(viewHolder: SingleViewViewHolder<SettingsItemLayout>) {
        // A null setting falls through to the elvis branch and leaves the title blank.
        notificationSetting?.let {
            viewHolder.view.setMainText(viewHolder.context.getString(it.titleRes))
        } ?: viewHolder.view.setMainText("")

        viewHolder.view.run {
            setOnClickListener {
                onSwitcherClicked(this, this@SettingsItemLayoutViewBinder, it)
            }
        }
    }

    override fun bindData(viewHolder: SingleViewViewHolder<SettingsItemLayout>, data: Boolean) {
        viewHolder.view.setSwitcherState(data)
    }

    override fun detach(viewHolder: SingleViewViewHolder<SettingsItemLayout>) {
        // Clearing the listener stops a detached or recycled view from reporting clicks through
        // this binder.
        viewHolder.view.setOnClickListener(null)
    }
}
