package mobi.garlavel.messenger2.models

import androidx.annotation.StringDef

/**
 * The kind of a file in a chat message, as the server names it.
 */
@StringDef(
    ChatMediaFileType.IMAGE,
    ChatMediaFileType.GIF,
    ChatMediaFileType.VIDEO
)
@Retention(AnnotationRetention.SOURCE)
annotation class ChatMediaFileType {
    companion object {
        const val IMAGE = "img"
        const val GIF = "gif"
        const val VIDEO = "video"
    }
}
