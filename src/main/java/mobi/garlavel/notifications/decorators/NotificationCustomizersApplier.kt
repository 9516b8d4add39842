package mobi.garlavel.notifications.decorators

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.RemoteViewCustomizer

/**
 * Runs every customizer in the order of the set (NotificationModule keeps it). Customizers that
 * also fill remote views get the collapsed and the expanded view, each when there is one.
 */
class NotificationCustomizersApplier @Inject constructor(
    private val customizers: Set<@JvmSuppressWildcards NotificationCustomizer>
) {

    fun applyCustomizers(
        id: Int,
        notificationParams: NotificationParams,
        builder: NotificationCompat.Builder,
        collapsedRemoteView: RemoteViews?,
        expandedRemoteView: RemoteViews?
    ) {
        customizers.forEach { customizer ->
            customizer.customize(id, notificationParams, builder)
            if (customizer is RemoteViewCustomizer) {
                collapsedRemoteView?.let { customizer.customize(it, notificationParams, false) }
                expandedRemoteView?.let { customizer.customize(it, notificationParams, true) }
            }
        }
    }
}
