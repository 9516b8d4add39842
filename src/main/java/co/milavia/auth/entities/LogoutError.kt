package co.`milavia`.auth.entities

import java.io.IOException

/** A failed logout: the server's error code and the message to show. */
class LogoutError(val error: String, val errorDescription: String) : Exception(errorDescription) {

    companion object {

        /** [throwable] itself when it is a LogoutError; a network failure gets [defaultMessage]. */
        @JvmStatic
        fun fromThrowable(throwable: Throwable, defaultMessage: () -> String): LogoutError =
            when {
                throwable is LogoutError -> throwable
                throwable is IOException -> LogoutError("", defaultMessage())
                else -> LogoutError("", throwable.localizedMessage ?: defaultMessage())
            }
    }
}
