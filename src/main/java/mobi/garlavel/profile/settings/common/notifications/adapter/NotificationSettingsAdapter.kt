/*
 * Flattens groups of notification settings into one list of rows: each group adds a header row,
 * then, for each of its settings, a row holding that setting's on/off value and a divider row.
 * Each setting row's view type identifies its setting, so the factory can find the setting again.
 * setSettings swaps in the whole list at once.
 */
package mobi.garlavel.profile.settings.common.notifications.adapter

import javax.inject.Inject
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSettingsGroup

class NotificationSettingsAdapter @Inject constructor(factory: NotificationSettingsAdapterFactory) :
        ViewBinderRecyclerViewAdapter(factory) {

    companion object {
        const val VIEW_TYPE_HEADER = -1
        const val VIEW_TYPE_DIVIDER = -2

        // Setting view types are ordinal + 1, so they never collide with the negative header/divider types
        fun notificationSettingFromViewType(viewType: Int) = NotificationSetting.values().getOrNull(viewType - 1)
        fun notificationSettingToViewType(notificationSetting: NotificationSetting) = notificationSetting.ordinal + 1
    }

    /**
     * valueProvider is read once per setting here, so the switch values are a snapshot until
     * setSettings runs again.
     */
    fun setSettings(notificationSettingsGroups: List<NotificationSettingsGroup>, valueProvider: (NotificationSetting) -> Boolean) {
        items = mutableListOf<GenericAdapterItem<*>>().apply {
            notificationSettingsGroups.forEach { notificationSettingsGroup ->
                add(GenericAdapterItem(notificationSettingsGroup.header, VIEW_TYPE_HEADER))
                notificationSettingsGroup.notificationSettings.forEach { notificationSetting ->
                    add(GenericAdapterItem(valueProvider(notificationSetting), notificationSettingToViewType(notificationSetting)))
                    add(GenericAdapterItem<Any>(VIEW_TYPE_DIVIDER))
                }
            }
        }
        // Every row may have changed, so the whole list is rebound rather than notifying single
        // positions.
        notifyDataSetChanged()
    }
}
