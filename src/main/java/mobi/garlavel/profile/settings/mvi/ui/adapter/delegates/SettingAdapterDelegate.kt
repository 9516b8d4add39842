/*
 * Supplies a list adapter delegate that shows SettingAdapterItem entries in item_setting rows. It
 * claims only items of that type, looks up the row's SettingsItemLayout, forwards clicks to
 * onClick as the item's SettingType, and on each bind copies the item's title, body and colors
 * into the layout.
 */
package mobi.garlavel.profile.settings.mvi.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.SettingAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.view.settings.SettingsItemLayout

fun SettingAdapterDelegate(onClick: (type: SettingType) -> Unit): AdapterDelegate<SettingAdapterItem> {
    return DslListAdapterDelegate(
        R.layout.item_setting,
        { item: ListItem, _: Int -> item is SettingAdapterItem },
        {
            val settingItemLayout: SettingsItemLayout = findViewById(R.id.setting_item_layout)
            // The lambda reads item when the click happens, not when the listener is set.
            settingItemLayout.setOnClickListener { onClick(item.type) }

            bind { _ ->
                // -1 when the item has no body text, 0 otherwise
                settingItemLayout.setType(if (item.body == null) -1 else 0)
                settingItemLayout.setMainText(item.title)
                // Body is passed on even when null; the type set above marks that case.
                settingItemLayout.setBottomText(item.body)
                settingItemLayout.mainTextColor = item.titleColor
                settingItemLayout.setBottomTextColor(item.bodyColor)
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}
