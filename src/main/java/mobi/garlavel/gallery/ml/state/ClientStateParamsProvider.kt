package mobi.garlavel.gallery.ml.state

import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import mobi.garlavel.gallery.ml.state.connection.ClientConnectionProvider
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProvider

/**
 * The client state sent with the featured request for the recommender: the feed's sound state
 * and the connection type, each only when sent; null when there is nothing to send.
 */
class ClientStateParamsProvider @Inject constructor(
    private val soundStateProvider: ClientSoundStateProvider,
    private val connectionProvider: ClientConnectionProvider,
    private val gson: Gson
) {

    fun getClientState(): String? {
        val state = JsonObject()
        soundStateProvider.getSoundState()?.let { state.addProperty("sound", it) }
        connectionProvider.getConnectionType()?.let { state.addProperty("connection", it) }
        return if (state.size() == 0) null else gson.toJson(state)
    }
}
