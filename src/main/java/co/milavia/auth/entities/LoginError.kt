package co.`milavia`.auth.entities

/** Why a login failed: the message to show and the server's error code, if any. */
class LoginError(val errorMessage: String, val error: String? = null) : Exception(errorMessage) {

    companion object {

        @JvmStatic
        fun error(errorMessage: String?): LoginError = LoginError(errorMessage.orEmpty())

        @JvmStatic
        fun error(error: String?, errorDescription: String?): LoginError = LoginError(errorDescription.orEmpty(), error)

        @JvmStatic
        fun fromThrowable(throwable: Throwable): LoginError = LoginError(throwable.localizedMessage.orEmpty())
    }
}
