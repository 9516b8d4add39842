/*
 * Turns each view type from NotificationSettingsAdapter into a layout, a view holder and a binder,
 * using three `when` blocks that must stay in step. The setting check comes first, so every type
 * that maps to an enum entry becomes a switch row, and the negative header and divider types are
 * matched next. Any other type throws UnsupportedViewTypeException. The holders cast the inflated
 * views, so each layout's root must match: a SettingsItemLayout for settings and a TextView for
 * headers. Setting binders come from the injected Provider and are each told which setting they
 * serve.
 */
package mobi.garlavel.profile.settings.common.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.binder.commons.EmptyBinder
import mobi.garlavel.arch.view.binder.commons.SimpleTextViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder
import mobi.garlavel.view.settings.SettingsItemLayout

class NotificationSettingsAdapterFactory @Inject constructor(
    private val settingsItemLayoutViewBinder: Provider<SettingsItemLayoutViewBinder>
) : ViewBinderRecyclerViewAdapter.Factory {

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params without
     * adding it, since the RecyclerView adds the view itself.
     */
    private fun inflateLayout(parent: ViewGroup, @LayoutRes layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    override fun inflateView(viewType: Int, parent: ViewGroup): View = when {
        NotificationSettingsAdapter.notificationSettingFromViewType(viewType) != null -> {
            inflateLayout(parent, R.layout.view_notification_setting_item)
        }
        viewType == NotificationSettingsAdapter.VIEW_TYPE_HEADER -> {
            inflateLayout(parent, R.layout.view_notification_setting_header)
        }
        viewType == NotificationSettingsAdapter.VIEW_TYPE_DIVIDER -> {
            inflateLayout(parent, R.layout.layout_divider)
        }
        else -> throw UnsupportedViewTypeException(viewType)
    }

    /**
     * The casts rely on the layouts chosen in inflateView; a layout whose root is another class
     * fails here with ClassCastException.
     */
    override fun createViewHolder(viewType: Int, view: View): ViewHolder = when {
        NotificationSettingsAdapter.notificationSettingFromViewType(viewType) != null -> {
            SingleViewViewHolder<SettingsItemLayout>(view as SettingsItemLayout)
        }
        viewType == NotificationSettingsAdapter.VIEW_TYPE_HEADER -> {
            SingleViewViewHolder<TextView>(view as TextView)
        }
        viewType == NotificationSettingsAdapter.VIEW_TYPE_DIVIDER -> {
            SingleViewViewHolder<View>(view)
        }
        else -> throw UnsupportedViewTypeException(viewType)
    }

    override fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any> {
        // Resolved once so the same lookup serves both the branch test and the binder setup.
        val notificationSetting = NotificationSettingsAdapter.notificationSettingFromViewType(viewType)
        return when {
            notificationSetting != null -> {
                // The binder is changed in place, so each setting relies on get() returning its
                // own instance; a shared one would end up holding whichever setting was assigned
                // last.
                settingsItemLayoutViewBinder.get().apply {
                    this.notificationSetting = notificationSetting
                } as ViewBinder<in ViewHolder, in Any>
            }
            viewType == NotificationSettingsAdapter.VIEW_TYPE_HEADER -> {
                SimpleTextViewBinder() as ViewBinder<in ViewHolder, in Any>
            }
            viewType == NotificationSettingsAdapter.VIEW_TYPE_DIVIDER -> {
                EmptyBinder() as ViewBinder<in ViewHolder, in Any>
            }
            else -> throw UnsupportedViewTypeException(viewType)
        }
    }
}
