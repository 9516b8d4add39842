package mobi.garlavel.messenger2.wamp

import org.json.JSONArray

/**
 * A WAMP message as read by WampServerMessageFactory or built by WampClientMessageFactory. The
 * raw JSON array is kept so readers can take the arguments they need.
 */
sealed class WampMessage {

    object WelcomeMessage : WampMessage()

    /**
     * ABORT: [3, details, reason].
     */
    class AbortMessage(val json: JSONArray) : WampMessage()

    /**
     * ERROR: [8, request type, request id, details, error, args, kwargs].
     */
    class ErrorMessage(
        val requestType: Int,
        val requestId: Long,
        val json: JSONArray
    ) : WampMessage() {
        val error: String
            get() = json.optString(4)
    }

    class BaseMessage(
        val type: Int,
        val requestId: Long,
        val json: JSONArray
    ) : WampMessage() {
        override fun toString(): String = json.toString()
    }
}
