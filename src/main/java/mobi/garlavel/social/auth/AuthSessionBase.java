package mobi.garlavel.social.auth;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import mobi.garlavel.model.UserInfo;
import mobi.garlavel.rest.content.User;

/**
 * The signed-in user's token and profile. The subclass keeps them in storage: the constructor opens
 * it (initPreferences) and reads the stored session (restoreSession). A session is valid while it
 * has a token and a user id. Callbacks hear of every change of the auth info, the profile or the
 * whole session (a log-in or a log-out).
 */
public abstract class AuthSessionBase {

    public interface AuthSessionCallback {

        /** The token, its expiry or the sign-in type changed. */
        default void onAuthInfoUpdate(AuthSessionBase authSessionBase) {
        }

        /** The stored profile of the signed-in user changed. */
        default void onProfileInfoUpdate(User profile) {
        }

        /** The session started or ended; a valid session means the user is logged in. */
        default void onSessionUpdate(AuthSessionBase session) {
        }
    }

    private final Context context;
    private final CopyOnWriteArraySet<AuthSessionCallback> callbacks = new CopyOnWriteArraySet<>();

    protected String token;
    protected long expirationDate;
    protected int type = -1;
    protected UserInfo userInfo = new UserInfo();

    public AuthSessionBase(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        initPreferences();
        restoreSession();
    }

    protected Context getContext() {
        return context;
    }

    protected void initPreferences() {
    }

    protected abstract void restoreSession();

    public abstract void saveSession();

    /** Ends the session: the token and the profile are dropped. */
    public void clear() {
        token = null;
        expirationDate = 0;
        type = -1;
        userInfo = new UserInfo();
        for (AuthSessionCallback callback : callbacks) {
            callback.onSessionUpdate(this);
        }
    }

    /** Starts a session for a signed-in user (a log-in or a sign-up) and stores it. */
    public void startSession(String token, long expirationDate, int type, User user) {
        this.token = token;
        this.expirationDate = expirationDate;
        this.type = type;
        userInfo = new UserInfo();
        fillUserInfo(user);
        saveSession();
        for (AuthSessionCallback callback : callbacks) {
            callback.onSessionUpdate(this);
        }
    }

    /** Replaces the token of the current session, as a token refresh does. */
    public void setAuthInfo(String token, long expirationDate) {
        this.token = token;
        this.expirationDate = expirationDate;
        saveSession();
        for (AuthSessionCallback callback : callbacks) {
            callback.onAuthInfoUpdate(this);
        }
    }

    public void addCallback(AuthSessionCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(AuthSessionCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userInfo.uid);
    }

    public String getAccessToken() {
        return token;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    /** The way the user signed in (e-mail or one of the social networks). */
    public int getRegType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUid() {
        return userInfo.uid;
    }

    public String getNick() {
        return userInfo.nick;
    }

    public String getEmail() {
        return userInfo.email;
    }

    public void setEmail(String email) {
        userInfo.email = email;
        saveSession();
    }

    public String getPhotoUrl() {
        return userInfo.avatarUrl;
    }

    public boolean isBlockedInMessenger() {
        return userInfo.isBlockedInMessenger;
    }

    public boolean haveUnnotifiedBans() {
        return userInfo.haveUnnotifiedBans;
    }

    public boolean haveUnnotifiedStrikes() {
        return userInfo.haveUnnotifiedStrikes;
    }

    /** The old messenger needs an active messenger account and its token. */
    public boolean canUseMessenger() {
        return isValid() && userInfo.isMessengerActive && !TextUtils.isEmpty(userInfo.messengerToken)
                && !userInfo.isBlockedInMessenger;
    }

    /** The new chats need only a signed-in user who is not blocked in them. */
    public boolean canUseNewChat() {
        return isValid() && !userInfo.isBlockedInMessenger;
    }

    /** Takes the profile the backend returned for the signed-in user and stores it. */
    public void setUserInfo(User user) {
        if (user == null || !TextUtils.equals(user.id, userInfo.uid)) {
            return;
        }
        fillUserInfo(user);
        saveSession();
        for (AuthSessionCallback callback : callbacks) {
            callback.onProfileInfoUpdate(user);
        }
    }

    private void fillUserInfo(User user) {
        userInfo.uid = user.id;
        userInfo.nick = user.nick;
        if (user.photo != null) {
            if (user.photo.thumb != null) {
                userInfo.avatarUrl = user.photo.thumb.medium_url;
                userInfo.smallAvatarUrl = user.photo.thumb.small_url;
            }
            userInfo.bgColor = user.photo.bg_color;
        } else {
            userInfo.avatarUrl = null;
            userInfo.smallAvatarUrl = null;
            userInfo.bgColor = null;
        }
        userInfo.coverUrl = user.cover_url;
        userInfo.email = user.email;
        userInfo.about = user.about;
        userInfo.isBanned = user.is_banned;
        userInfo.isDeleted = user.is_deleted;
        userInfo.isVerified = user.is_verified;
        userInfo.phone = user.phone;
        userInfo.isMessengerActive = user.messenger_active;
        userInfo.messengerToken = user.messenger_token;
        userInfo.isBlockedInMessenger = user.is_blocked_in_messenger;
        userInfo.isModerator = user.is_moderator;
        userInfo.isGarlaVelTeamMember = user.is_garlavel_team_member;
        userInfo.haveUnnotifiedBans = user.have_unnotified_bans;
        userInfo.haveUnnotifiedStrikes = user.have_unnotified_strikes;
        userInfo.birthDayTimestamp = user.birth_date != null ? parseBirthDate(user.birth_date) : -1;
        userInfo.sex = user.sex;
        userInfo.needAccountSetup = user.needAccountSetup;
        userInfo.totalSmiles = user.num != null ? user.num.total_smiles : 0;
        userInfo.subscriptionsCount = user.num != null ? user.num.subscriptions : 0;
        userInfo.hometown = user.hometown;
        userInfo.location = user.location;
        userInfo.webUrl = user.web_url;
    }

    /**
     * The server sends the birth date as yyyy-MM-dd; -1 when it cannot be read.
     */
    private static long parseBirthDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
