package mobi.garlavel.notifications.channels

import co.`milavia`.bricks.SoftAssert
import com.google.gson.JsonParser
import javax.inject.Inject

/**
 * Utility for parsing extra notification parameters and deriving [Channel] instances.
 *
 * Channels can be overridden through a JSON payload using the key [CHANNEL_PARAMETER_KEY]
 * with the following structure:
 *
 * ```json
 * { "id": "...", "name": "...", "importance": ... }
 * ```
 */
class ChannelParametersParser @Inject constructor() {

    /**
     * Parses a channel parameter from [parameters] and returns a new experiment [Channel] of the
     * same kind as [defaultValue]. If the parameter is absent, the provided [defaultValue]
     * is returned. Invalid importance values raise an exception that is swallowed via
     * [SoftAssert.fail].
     */
    fun <T : Channel> parseChannel(parameters: Map<String, String?>, defaultValue: T): T {
        return try {
            // A missing key returns the default without reporting anything. Malformed JSON, a
            // missing field or an out-of-range importance all end in the catch below.
            val channelString = parameters[CHANNEL_PARAMETER_KEY] ?: return defaultValue
            val channelJson = JsonParser.parseString(channelString).asJsonObject
            val id = channelJson["id"].asString
            val name = channelJson["name"].asString
            val importance = channelJson["importance"].asInt
            // The range 0..5 spans Android's importance constants, from IMPORTANCE_NONE to
            // IMPORTANCE_MAX.
            require(importance in 0..5) { "incorrect importance received: $importance" }

            // The experiment kind follows the runtime type of defaultValue. The unchecked cast
            // holds because each branch builds that kind's subtype.
            when (defaultValue) {
                is Channel.Featured -> Channel.Featured.Experiment(id, importance, name) as T
                is Channel.Activity -> Channel.Activity.Experiment(id, name, importance) as T
                is Channel.Chat -> Channel.Chat.Experiment(id, name, importance) as T
                else -> Channel.Other.Experiment(id, name, importance) as T
            }
        } catch (e: Exception) {
            // The failure is reported and the default returned, so a bad payload never blocks the
            // notification.
            SoftAssert.fail(e)
            defaultValue
        }
    }

    companion object {
        /** Key used to embed channel overrides inside notification parameters. */
        private const val CHANNEL_PARAMETER_KEY = "channel"
    }
}
