package co.`milavia`.auth.entities

import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.auth.validation.FieldNotAvailableException

/**
 * Why a registration or a field check failed: the message to show, the server's error code
 * ([errorParam], e.g. "email_exists") and the field state it means.
 */
class RegisterError(
    val errorMessage: String,
    val errorParam: String? = null,
    val authErrorType: AuthErrorType = AuthErrorType.INVALID
) : Exception(errorMessage) {

    companion object {

        @JvmStatic
        fun error(): RegisterError = RegisterError("")

        @JvmStatic
        fun error(errorMessage: String?): RegisterError = RegisterError(errorMessage.orEmpty())

        @JvmStatic
        fun error(errorMessage: String?, errorParam: String?): RegisterError = RegisterError(errorMessage.orEmpty(), errorParam)

        /** A taken nick or email gives BUSY; any other failure leaves the field NOT_CHECKED. */
        @JvmStatic
        fun fromThrowable(throwable: Throwable): RegisterError =
            if (throwable is FieldNotAvailableException) {
                RegisterError(throwable.localizedMessage.orEmpty(), null, AuthErrorType.BUSY)
            } else {
                RegisterError(throwable.localizedMessage.orEmpty(), null, AuthErrorType.NOT_CHECKED)
            }
    }
}
