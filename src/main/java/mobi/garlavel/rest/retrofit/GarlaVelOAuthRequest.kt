package mobi.garlavel.rest.retrofit

import android.content.Context
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Signs in and out against the backend's OAuth endpoints. Requests wait until the REST clients
 * exist.
 */
@Singleton
class GarlaVelOAuthRequest @Inject constructor(private val retrofit: Retrofit) {

    /**
     * The access token for the credentials: login and password for e-mail and phone, the social
     * system's token (and secret) otherwise.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getTokenRx(context: Context, authSystem: AuthSystem, credentials: LoginCredentials): Observable<AccessToken> =
        whenReady {
            it.getToken(grantType(authSystem), credentials.login, credentials.password, credentials.secret)
        }

    /**
     * The raw response, so the caller can read a failed revoke's error body.
     */
    fun revokeToken(accessToken: String?): Observable<Response<Void>> =
        whenReady { it.revokeToken(accessToken) }

    private fun <T : Any> whenReady(request: (Retrofit.FunRestInterface) -> Observable<T>): Observable<T> =
        retrofit.isReadyRx()
            .filter { it }
            .take(1)
            .switchMap { request(retrofit.rest.value) }

    private fun grantType(authSystem: AuthSystem): String = when (authSystem) {
        AuthSystem.EMAIL, AuthSystem.PHONE -> GRANT_TYPE_PASSWORD
        else -> authSystem.name.lowercase()
    }

    private companion object {
        const val GRANT_TYPE_PASSWORD = "password"
    }
}
