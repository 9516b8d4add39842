package mobi.garlavel.messenger2.backend

/**
 * The kind of a chat; type is the value the chat server and the chat models carry.
 */
enum class ChatType(val type: Int) {
    DIRECT(1),
    GROUP(2),
    OPEN(3);

    companion object {
        /**
         * An unknown value counts as a group chat.
         */
        fun toChatType(type: Int): ChatType = values().firstOrNull { it.type == type } ?: GROUP
    }
}
