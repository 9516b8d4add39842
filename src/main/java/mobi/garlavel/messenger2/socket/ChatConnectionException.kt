package mobi.garlavel.messenger2.socket

/**
 * The chat socket is not connected, or it dropped before a request was answered.
 */
class ChatConnectionException(message: String = "Chat socket is not connected") : Exception(message)
