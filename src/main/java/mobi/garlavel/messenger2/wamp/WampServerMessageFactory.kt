/*
 * Parses an incoming text frame into a WampMessage by reading the integer type code in its first
 * element.
 */
package mobi.garlavel.messenger2.wamp

import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

/**
 * Server messages are sent from a server to user's device.
 */
class WampServerMessageFactory @Inject constructor() {

    @Throws(JSONException::class)
    fun processMessage(msg: String): WampMessage {
        val json = JSONArray(msg)
        // A message that is not a JSON array, or whose first element is not an int, throws
        // JSONException. For a type code not matched below, such as "[50, 7, {}]", the result is
        // BaseMessage(50, 7, json).
        return when (val messageType = json.getInt(0)) {
            2 -> {
                WampMessage.WelcomeMessage
            }
            3 -> {
                WampMessage.AbortMessage(json)
            }
            8 -> {
                // An error frame reads slot 1 as an int and slot 2 as a long.
                WampMessage.ErrorMessage(
                    json.getInt(1),
                    json.getLong(2),
                    json
                )
            }
            else -> {
                WampMessage.BaseMessage(messageType, json.getLong(1), json)
            }
        }
    }
}
