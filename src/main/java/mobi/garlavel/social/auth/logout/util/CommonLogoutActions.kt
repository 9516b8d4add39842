/*
 * Revokes the current access token when a user is logged in, and turns a failed HTTP response into
 * a LogoutError. The revoke response passes through checkIfUnsuccessfulAndReturn, which calls
 * throwOnErrorResponse. Any error, whether thrown there or by the request, is caught in
 * onErrorResumeNext. There it is converted with LogoutError.fromThrowable, which is given the
 * general connection text, then reported to Assert.fail and re-emitted.
 */
package mobi.garlavel.social.auth.logout.util

import android.content.Context
import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.AuthSessionManager
import retrofit2.Response

@Singleton
class CommonLogoutActions @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val authSessionManager: AuthSessionManager,
    private val garlaVelOAuthRequest: GarlaVelOAuthRequest
) {
    private companion object {
        const val INVALID_TOKEN_ERROR = "invalid_token"
    }

    /**
     * Returns normally for a 2xx response, or for an error body whose error is invalid_token, so
     * an already dead token still counts as logged out. Any other failure throws LogoutError.
     */
    private fun throwOnErrorResponse(response: Response<*>) {
        if (response.isSuccessful) {
            return
        }

        val errorBody = response.errorBody()
        if (errorBody == null) {
            val errorMsg = context.getString(R.string.error_api_response_corrupted)
            // A missing error body gives an empty error code with the corrupted-response message.
            throw LogoutError("", errorMsg)
        }

        // The body is read here and parsed into ErrorBody. JSON fields that are absent stay null
        // and fall back below to an empty code and the general connection message.
        val errorDescription = gson.fromJson(errorBody.string(), ErrorBody::class.java)

        // don't throw any error if token is invalid
        if (errorDescription.error == INVALID_TOKEN_ERROR) {
            return
        }

        throw LogoutError(
            errorDescription.error ?: "",
            errorDescription.errorDescription ?: context.getString(R.string.error_connection_general)
        )
    }

    fun logoutGarlaVel(): Observable<Any> {
        return if (authSessionManager.isUserLoggedIn) {
            garlaVelOAuthRequest.revokeToken(authSessionManager.authSession.accessToken)
                .map { checkIfUnsuccessfulAndReturn(it) }
                .onErrorResumeNext { error: Throwable ->
                    val logoutError = LogoutError.fromThrowable(error) {
                        context.getString(R.string.error_connection_general)
                    }
                    Assert.fail(logoutError)
                    Observable.error<Any>(logoutError)
                }
        } else {
            // With no logged-in user there is nothing to revoke, so success is emitted at once,
            // with no network call.
            Observable.just(ACTION_PERFORMED)
        }
    }

    // region Internal
    private fun checkIfUnsuccessfulAndReturn(response: Response<*>): Any {
        throwOnErrorResponse(response)
        return ACTION_PERFORMED
    }
    // endregion

    // region Nested and internal classes
    @Suppress("unused")
    class ErrorBody {
        @SerializedName("error")
        var error: String? = null

        @SerializedName("error_description")
        var errorDescription: String? = null
    }
    // endregion
}
