package mobi.garlavel.messenger2.socket

import javax.inject.Inject
import mobi.garlavel.config.ConfigProvider

/**
 * The address of the chat server. The setting CHAT_SOCKET_URL_PROPERTY (a system property) names
 * it; without it the socket lives on the API host, at /chat, with ws(s) in place of http(s).
 */
class ChatSocketUrlProvider @Inject constructor() {

    fun getSocketUrl(): String {
        System.getProperty(CHAT_SOCKET_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { return it }
        val apiUrl = ConfigProvider.getCurrentConfig().serverEndpointsConfig.API_SERVER_URL
        val host = apiUrl.substringAfter("://").substringBefore("/")
        val scheme = if (apiUrl.startsWith("http://")) "ws" else "wss"
        return "$scheme://$host/chat"
    }

    companion object {
        const val CHAT_SOCKET_URL_PROPERTY = "garlavel.chat.socket.url"
    }
}
