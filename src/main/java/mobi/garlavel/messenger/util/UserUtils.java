/*
 * Reports whether a user id matches the signed-in session's uid, and answers false whenever the
 * session is invalid.
 */
package mobi.garlavel.messenger.util;

import androidx.annotation.Nullable;

import mobi.garlavel.social.auth.AuthSessionManager;

public class UserUtils {

	private UserUtils() {
	}

	public static boolean isCurrentUser(@Nullable String userId) {
		if (!AuthSessionManager.getSession().isValid()) {
			return false;
		} else {
			return AuthSessionManager.getSession().getUid().equals(userId);
		}
	}
}
