package mobi.garlavel.notifications.decorators.sound

import android.content.Context
import android.net.Uri
import android.provider.Settings
import co.`milavia`.bricks.extras.utils.UriUtils
import javax.inject.Inject

/**
 * Reads the "sound" value of a push: "silent" for no sound, "default" for the system notification
 * sound, anything else as the name of a raw resource. A name that cannot be resolved falls back to
 * the default sound.
 */
class NotificationSoundParamParser @Inject constructor(
    private val context: Context
) {

    fun parse(sound: String): SoundResult {
        return when (sound) {
            SILENT -> SilentSoundResult
            DEFAULT -> DefaultSoundResult
            else -> try {
                CustomSoundResult(UriUtils.getUriForRawResName(context, sound))
            } catch (error: Throwable) {
                DefaultSoundResult
            }
        }
    }

    sealed class SoundResult {
        abstract val uri: Uri?
    }

    object SilentSoundResult : SoundResult() {
        override val uri: Uri? = null
    }

    object DefaultSoundResult : SoundResult() {
        override val uri: Uri? = Settings.System.DEFAULT_NOTIFICATION_URI
    }

    class CustomSoundResult(override val uri: Uri) : SoundResult()

    private companion object {
        const val SILENT = "silent"
        const val DEFAULT = "default"
    }
}
