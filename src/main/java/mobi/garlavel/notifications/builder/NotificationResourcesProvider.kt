/*
 * Supplies notification resources from the injected Context: the icon color, a tinted small icon,
 * the app name and several content margins in pixels. Each value is resolved on first access
 * through fastLazy and then reused, so the getters only return cached sizes.
 * CustomDecoratedNotificationBuilder reads the default bottom margin when the platform's own
 * dimension is missing.
 */
package mobi.garlavel.notifications.builder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import androidx.annotation.DimenRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

class NotificationResourcesProvider @Inject constructor(private val context: Context) {

    val iconColor by fastLazy {
        context.getColor(R.color.notification_icon_color)
    }

    /**
     * Reading iconColor here resolves it first, and SRC_IN keeps the icon's shape while replacing
     * its colors with that tint.
     */
    val notificationIcon by fastLazy {
        Icon.createWithResource(context, R.drawable.icon_notify_featured).apply {
            setTint(iconColor)
            setTintMode(PorterDuff.Mode.SRC_IN)
        }
    }

    private val contentTopMargin by fastLazy {
        context.dimenToPixels(R.dimen.notification_content_margin_top)
    }

    private val contentBottomMargin by fastLazy {
        context.dimenToPixels(R.dimen.notification_content_margin)
    }

    private val contentStartMargin by fastLazy {
        context.dimenToPixels(R.dimen.custom_notification_content_margin_start)
    }

    private val contentEndMargin by fastLazy {
        context.dimenToPixels(R.dimen.notification_content_margin_end)
    }

    private val headerBottomMargin by fastLazy {
        context.dimenToPixels(R.dimen.notification_header_margin_bottom)
    }

    val appName by fastLazy {
        context.getString(R.string.general_garlavel)
    }

    fun getDefaultContentTop() = contentTopMargin

    fun getDefaultContentBottom() = contentBottomMargin

    fun getDefaultContentStart() = contentStartMargin

    fun getDefaultContentEnd() = contentEndMargin

    fun getDefaultHeaderBottom() = headerBottomMargin

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current density, which
     * suits setViewPadding, as that takes pixel values.
     */
    private fun Context.dimenToPixels(@DimenRes id: Int): Int =
        resources.getDimensionPixelSize(id)
}
