/*
 * Logs chat text at debug level and throwables at warning level under one tag; a null message is
 * logged as "null".
 */
package mobi.garlavel.messenger2.utils

import android.util.Log

private const val CHAT_LOG_TAG = "Chats"

fun chatLog(message: String?) {
    Log.d(CHAT_LOG_TAG, message.toString())
}

fun chatLog(throwable: Throwable) {
    Log.w(CHAT_LOG_TAG, throwable)
}
