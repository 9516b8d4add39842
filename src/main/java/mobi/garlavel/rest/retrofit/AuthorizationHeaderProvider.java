/*
 * Reads the header value from Authenticator.getBasicAuthorization, so it stays on the
 * installation's Basic credentials even while a session token exists.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.nets.rest.RestHeaderProvider;

/**
 * Authorization header of the sign-in adapter: always the installation's own credentials.
 */
public class AuthorizationHeaderProvider extends RestHeaderProvider {

	@Nullable
	private final Authenticator mAuthenticator;

	public AuthorizationHeaderProvider(@Nullable Authenticator authenticator) {
		mAuthenticator = authenticator;
	}

	@Nullable
	@Override
	public String getValue() {
		// Null when no authenticator is given or the installation hash is null.
		return mAuthenticator != null ? mAuthenticator.getBasicAuthorization() : null;
	}

	@NonNull
	@Override
	public String getName() {
		return "Authorization";
	}
}
