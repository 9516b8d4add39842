package mobi.garlavel.messenger2.socket

import org.json.JSONArray

/**
 * The chat server answered a call with a WAMP ERROR; error is its error URI.
 */
class WampException(
    val error: String,
    val json: JSONArray? = null
) : Exception(error)
