/*
 * Integer codes for a message's kind; the chat screen's converter shows 1 as text, 3 as a file, 4
 * as a content link, and any other code as a service item.
 */
package mobi.garlavel.messenger2.models

import androidx.annotation.IntDef

/**
 * The kind of a chat message.
 */
@IntDef(
    MessageType.TEXT,
    MessageType.SERVICE,
    MessageType.FILE,
    MessageType.GARLAVEL_LINK
)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    companion object {
        const val TEXT = 1
        const val SERVICE = 2
        const val FILE = 3
        const val GARLAVEL_LINK = 4
    }
}
