package mobi.garlavel.notifications.decorators.sound

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

/**
 * The sound the push asks for ("sound"): none, the system's or one of the app's. Without the key the
 * channel's sound stays.
 */
class SoundNotificationCustomizer @Inject constructor(
    private val soundParamParser: NotificationSoundParamParser
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        val sound = params.sound ?: return
        when (val result = soundParamParser.parse(sound)) {
            NotificationSoundParamParser.SilentSoundResult -> builder.setSilent(true)
            else -> builder.setSound(result.uri)
        }
    }
}
