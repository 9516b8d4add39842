// Stand-in for the social networks' sign-in SDKs (Google Sign-In, Facebook Login, Twitter, Sign in with Apple, Odnoklassniki, VK): none is served by the registry. No network: every sign-in answers at once, on the caller's thread, as cancelled.
package signin;

import android.app.Activity;

/** Signs a user in with a social network from an activity and hands back the network's account. */
public final class SocialSignIn {

    /** A signed-in account: the user's id at the network, its token and (OAuth 1) secret, name and e-mail. */
    public static final class Account {
        public final String uid;
        public final String token;
        public final String secret;
        public final String name;
        public final String email;

        public Account(String uid, String token, String secret, String name, String email) {
            this.uid = uid;
            this.token = token;
            this.secret = secret;
            this.name = name;
            this.email = email;
        }
    }

    public interface Callback {
        void onSuccess(Account account);

        void onCancel();

        void onError(Exception error);
    }

    private SocialSignIn() {
    }

    /** Starts the sign-in with [network] (the network's name, e.g. "GOOGLE"). */
    public static void signIn(Activity activity, String network, Callback callback) {
        callback.onCancel();
    }
}
