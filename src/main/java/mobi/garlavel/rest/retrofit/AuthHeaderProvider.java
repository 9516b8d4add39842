/*
 * Reads the header value from Authenticator.getAuthorization on each call, so it follows sign-in
 * and sign-out; a null authenticator gives a null value.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.nets.rest.RestHeaderProvider;

/**
 * Authorization header of the authenticated adapters: the session token once signed in.
 */
public class AuthHeaderProvider extends RestHeaderProvider {

	@Nullable
	private final Authenticator mAuthenticator;

	public AuthHeaderProvider(@Nullable Authenticator authenticator) {
		mAuthenticator = authenticator;
	}

	@Nullable
	@Override
	public String getValue() {
		// Before sign-in this falls back to the Basic installation credentials.
		return mAuthenticator != null ? mAuthenticator.getAuthorization() : null;
	}

	@NonNull
	@Override
	public String getName() {
		return "Authorization";
	}
}
