/*
 * Supplies login credentials built once from the injected config's client id and client key, with
 * null as the second argument, one instance per activity scope.
 */
package mobi.garlavel.social.auth.utils

import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.login.LoginCredentials
import javax.inject.Inject
import app.keys.OkAuthConfig
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class GoogleLoginCredentialsProvider @Inject constructor(
    secretKeeper: OkAuthConfig
) : ILoginCredentialsProvider {

    override val credentials: LoginCredentials =
        LoginCredentials(secretKeeper.clientId, null, secretKeeper.clientKey)
}
