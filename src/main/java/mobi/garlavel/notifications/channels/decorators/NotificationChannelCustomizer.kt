package mobi.garlavel.notifications.channels.decorators

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import mobi.garlavel.notifications.channels.NotificationChannelParams

/**
 * Changes a channel before it is registered with the system.
 */
interface NotificationChannelCustomizer {

    @RequiresApi(Build.VERSION_CODES.O)
    fun customize(channelParams: NotificationChannelParams, channel: NotificationChannel)
}
