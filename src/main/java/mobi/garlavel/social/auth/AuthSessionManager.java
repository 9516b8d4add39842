package mobi.garlavel.social.auth;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Owns the one auth session of the app. The session is read from storage the first time anyone
 * asks for it (AuthSessionManagerStartup asks early in the start). getSession() gives the same
 * session to code that has no injected manager.
 */
@Singleton
public class AuthSessionManager {

    private static volatile AuthSessionManager instance;

    private final Context context;
    private volatile AuthSession authSession;

    @Inject
    public AuthSessionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance = this;
    }

    public static AuthSession getSession() {
        return instance.getAuthSession();
    }

    public AuthSession getAuthSession() {
        AuthSession session = authSession;
        if (session == null) {
            synchronized (this) {
                session = authSession;
                if (session == null) {
                    session = new AuthSession(context);
                    authSession = session;
                }
            }
        }
        return session;
    }

    public boolean isUserLoggedIn() {
        return getAuthSession().isValid();
    }
}
