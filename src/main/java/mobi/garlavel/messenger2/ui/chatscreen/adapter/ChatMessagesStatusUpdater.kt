/*
 * Picks which of the user's own messages show a status indicator. Each call first clears the flag
 * on the messages chosen last time. It then flags the first own message with status 1 and decides
 * for the first own message with status 0. It returns the positions touched so the adapter can
 * refresh them. The chosen messages are kept between calls so the next call can reset them.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import androidx.collection.ArraySet

class ChatMessagesStatusUpdater {

    private var statusPosition: Int? = null
    private var sentMessage: BaseChatAdapterMessage? = null
    private var sendingMessage: BaseChatAdapterMessage? = null

    fun updatePositions(allMessages: List<BaseChatAdapterMessage>): ArraySet<Int> {
        val diffPositions = ArraySet<Int>()
        if (allMessages.isEmpty()) {
            return diffPositions
        }

        sentMessage?.let {
            with(it) {
                uiInfo.showStatus = false
                // `indexOf` gives -1 if the earlier message has left the list, so -1 can end up in
                // the set.
                diffPositions.add(allMessages.indexOf(this))
            }
        }

        sendingMessage?.let {
            with(it) {
                uiInfo.showStatus = false
                diffPositions.add(allMessages.indexOf(this))
            }
        }

        sentMessage = null
        sendingMessage = null
        statusPosition = null

        // Only the first own message with status 1 is flagged; its index becomes `statusPosition`.
        for ((index, msg) in allMessages.withIndex()) {
            if (msg.isMine && msg.status == 1) {
                with(msg) {
                    uiInfo.showStatus = true
                    diffPositions.add(index)
                    statusPosition = index
                }

                sendingMessage = msg

                break
            }
        }

        // status 0 is shown unless a status 1 message comes at or before its position
        for ((index, msg) in allMessages.withIndex()) {
            if (msg.isMine && msg.status == 0) {
                sentMessage = msg
                // For example, with status 1 at index 2 and status 0 at index 5, 2 > 5 is false,
                // so the status 0 message is hidden; with status 0 at index 0, it is shown.
                msg.uiInfo.showStatus =
                    (statusPosition != null && statusPosition!! > index) || statusPosition == null
                diffPositions.add(index)

                break
            }
        }

        return diffPositions
    }

    /**
     * This sets the flag from ownership alone and does not touch the tracked messages.
     */
    fun setLastMessageUISettings(msg: BaseChatAdapterMessage) {
        msg.uiInfo.showStatus = msg.isMine
    }
}
