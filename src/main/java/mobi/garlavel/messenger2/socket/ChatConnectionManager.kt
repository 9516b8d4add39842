package mobi.garlavel.messenger2.socket

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the chat socket open while any screen needs it: each screen adds itself as a consumer when
 * it attaches and removes itself when it leaves; the socket closes with the last one.
 */
@Singleton
class ChatConnectionManager @Inject constructor(
    private val socketClient: ChatSocketClient
) {

    private var consumersCount = 0

    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 failed.
     */
    fun connectionState(): Observable<Int> = socketClient.connectionState()

    fun connect() {
        socketClient.connect()
    }

    @Synchronized
    fun addConnectionConsumer() {
        consumersCount++
        connect()
    }

    @Synchronized
    fun removeConnectionConsumer() {
        if (consumersCount > 0) {
            consumersCount--
        }
        if (consumersCount == 0) {
            socketClient.disconnect()
        }
    }
}
