package mobi.garlavel.rest.retrofit;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import app.keys.OkAuthConfig;

import mobi.garlavel.social.auth.AuthSession;

/**
 * Makes the Authorization header value of the app's requests. A signed-in session sends its
 * token; otherwise the installation is identified by its hash and the client key.
 */
public class Authenticator {

	private final String mInstallationHash;
	@Nullable
	private final AuthSession mAuthSession;
	@Nullable
	private final OkAuthConfig mAuthConfig;

	public Authenticator(String installationHash, @Nullable AuthSession authSession, @Nullable OkAuthConfig authConfig) {
		mInstallationHash = installationHash;
		mAuthSession = authSession;
		mAuthConfig = authConfig;
	}

	/**
	 * Read on every request, so a sign-in or sign-out reaches the next call.
	 */
	@Nullable
	public String getAuthorization() {
		if (mAuthSession != null && !TextUtils.isEmpty(mAuthSession.getAccessToken())) {
			return "Bearer " + mAuthSession.getAccessToken();
		}
		return getBasicAuthorization();
	}

	/**
	 * The installation's own credentials, used before a sign-in and by the sign-in calls.
	 */
	@Nullable
	public String getBasicAuthorization() {
		if (mInstallationHash == null) {
			return null;
		}
		String clientKey = mAuthConfig != null ? mAuthConfig.getClientKey() : "";
		return "Basic " + encode(mInstallationHash + ":" + clientKey);
	}

	@NonNull
	private static String encode(@NonNull String value) {
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
