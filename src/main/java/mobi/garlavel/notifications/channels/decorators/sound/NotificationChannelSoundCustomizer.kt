/*
 * Gives a channel the sound named by its params, turned into a URI by NotificationSoundParamParser
 * and played with notification-sonification audio attributes.
 */
package mobi.garlavel.notifications.channels.decorators.sound

import android.app.NotificationChannel
import android.media.AudioAttributes
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser

class NotificationChannelSoundCustomizer @Inject constructor(
    private val soundParamParser: NotificationSoundParamParser
) : NotificationChannelCustomizer {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun customize(channelParams: NotificationChannelParams, channel: NotificationChannel) {
        // Without a sound parameter the channel keeps the sound it already has.
        val sound = channelParams.sound
        // An empty value is treated the same as a missing one.
        if (sound.isNullOrEmpty()) return
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // "silent" gives a null URI, so the channel plays no sound. "default" gives the system
        // notification sound, and a name that cannot be resolved also falls back to the default
        // sound.
        channel.setSound(soundParamParser.parse(sound).uri, attributes)
    }
}
