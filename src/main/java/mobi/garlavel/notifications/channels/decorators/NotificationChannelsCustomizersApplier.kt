/*
 * Passes one channel and its params through every injected channel customizer. Each customizer
 * changes the same NotificationChannel in place, so a later one can overwrite what an earlier one
 * set.
 */
package mobi.garlavel.notifications.channels.decorators

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import mobi.garlavel.notifications.channels.NotificationChannelParams

/**
 * Runs every channel customizer in the order of the set (NotificationModule keeps it).
 */
class NotificationChannelsCustomizersApplier @Inject constructor(
    private val customizers: Set<@JvmSuppressWildcards NotificationChannelCustomizer>
) {

    /**
     * Needs API 26 or higher, where NotificationChannel exists; with an empty set the channel is
     * left as it was.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun applyDecorators(channelParams: NotificationChannelParams, channel: NotificationChannel) {
        customizers.forEach { it.customize(channelParams, channel) }
    }
}
