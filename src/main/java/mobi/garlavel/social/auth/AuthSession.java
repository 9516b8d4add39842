/*
 * Saves and restores an authenticated session in SharedPreferences: a token, its expiration, a
 * session type and twenty-six user profile fields. initPreferences must run before restoreSession,
 * saveSession or clear, since each of them reads the preferences field that only it sets.
 * restoreSession reads every key with a fallback and discards incomplete data, and saveSession
 * writes the same keys back. clear empties the file before delegating to the base class.
 */
package mobi.garlavel.social.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Persists the token and user profile in the private "GARLAVEL_AUTH_SESSION" preferences file. The
 * key strings are the stored format, so renaming a key loses that value for existing installs.
 */
public class AuthSession extends AuthSessionBase {

    /**
     * This field stays null until initPreferences runs; clear, restoreSession and saveSession
     * dereference it without a check.
     */
    private SharedPreferences preferences;
    
    /**
     * Key for the profile web URL, shared by restoreSession and saveSession so both use the same
     * stored name.
     */
    private static String webUrlPrefKey = "PREFS_WEB_URL";

    public AuthSession(Context c) {
        super(c);
    }

    private static SharedPreferences openPreferences(Context context) {
        return context.getSharedPreferences("GARLAVEL_AUTH_SESSION", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Empties the whole preferences file, not only the known keys. apply updates the in-memory
        // copy at once and writes to disk in the background, and then the base clear runs.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        super.clear();
    }

    @Override
    protected void initPreferences() {
        // Base initialization runs first and the file is opened second, so code reached from the
        // base call still sees preferences unset.
        super.initPreferences();
        preferences = openPreferences(getContext());
    }

    @Override
    protected void restoreSession() {
        token = preferences.getString("PREFS_TOKEN", null);
        // Missing values fall back to 0 for the expiration and to -1 for the type; the check below
        // reads -1 as an absent session.
        expirationDate = preferences.getLong("PREFS_EXPIRATION_DATE", 0);
        type = preferences.getInt("PREFS_TYPE", -1);

        userInfo.uid = preferences.getString("PREFS_UID", null);
        userInfo.nick = preferences.getString("PREFS_NICK", null);
        userInfo.email = preferences.getString("PREFS_EMAIL", null);
        userInfo.avatarUrl = preferences.getString("PREFS_PHOTO_URL", null);
        userInfo.smallAvatarUrl = preferences.getString("PREFS_PHOTO_SMALL_URL", null);
        userInfo.coverUrl = preferences.getString("PREFS_COVER_URL", null);
        userInfo.bgColor = preferences.getString("PREFS_BG_COLOR", null);
        userInfo.isBanned = preferences.getBoolean("PREFS_IS_BANNED", false);
        userInfo.isDeleted = preferences.getBoolean("PREFS_IS_DELETED", false);
        userInfo.isVerified = preferences.getBoolean("PREFS_IS_VERIFIED", false);
        userInfo.subscriptionsCount = preferences.getInt("PREFS_SUB_COUNT", 0);
        userInfo.phone = preferences.getString("PREFS_PHONE", null);
        userInfo.isMessengerActive = preferences.getBoolean("PREFS_IS_MESSENGER_ACTIVE", false);
        userInfo.messengerToken = preferences.getString("PREFS_MESSENGER_TOKEN", null);
        userInfo.isBlockedInMessenger = preferences.getBoolean("PREFS_IS_BLOCKED_IN_MESSENGER", false);
        userInfo.isModerator = preferences.getBoolean("PREFS_IS_MODERATOR", false);
        userInfo.isGarlaVelTeamMember = preferences.getBoolean("PREFS_IS_GARLAVEL_TEAM_MEMBER", false);
        userInfo.haveUnnotifiedBans = preferences.getBoolean("PREFS_HAVE_UNNOTIFIED_BANS", false);
        userInfo.sex = preferences.getString("PREFS_SEX", null);
        // The birthday timestamp falls back to -1, while the total smiles and subscription count
        // fall back to 0.
        userInfo.birthDayTimestamp = preferences.getLong("PREFS_BIRTHDAY_TIMESTAMP_V2", -1);
        userInfo.needAccountSetup = preferences.getBoolean("PREFS_NEED_ACCOUNT_SETUP", false);
        userInfo.about = preferences.getString("PREFS_ABOUT", null);
        userInfo.totalSmiles = preferences.getLong("PREFS_TOTAL_SMILES", 0);
        userInfo.hometown = preferences.getString("PREFS_HOMETOWN", null);
        userInfo.location = preferences.getString("PREFS_LOCATION", null);
        userInfo.webUrl = preferences.getString(webUrlPrefKey, null);

        // An incomplete stored session is discarded.
        if (type == -1 || TextUtils.isEmpty(token) || TextUtils.isEmpty(userInfo.uid) || TextUtils.isEmpty(userInfo.nick)) {
            clear();
        }
    }

    @Override
    public void saveSession() {
        SharedPreferences.Editor editor = preferences.edit();
        // Keys and value types here must match restoreSession exactly. If a key is read with a
        // different type than it was written with, the typed getter throws for that key.
        editor.putString("PREFS_TOKEN", token);
        editor.putLong("PREFS_EXPIRATION_DATE", expirationDate);
        editor.putInt("PREFS_TYPE", type);

        // Null strings are allowed: SharedPreferences treats a null value as removing the key, so
        // restoreSession then falls back to null for it.
        editor.putString("PREFS_UID", userInfo.uid);
        editor.putString("PREFS_NICK", userInfo.nick);
        editor.putString("PREFS_EMAIL", userInfo.email);
        editor.putString("PREFS_PHOTO_URL", userInfo.avatarUrl);
        editor.putString("PREFS_PHOTO_SMALL_URL", userInfo.smallAvatarUrl);
        editor.putString("PREFS_COVER_URL", userInfo.coverUrl);
        editor.putString("PREFS_BG_COLOR", userInfo.bgColor);
        editor.putBoolean("PREFS_IS_BANNED", userInfo.isBanned);
        editor.putBoolean("PREFS_IS_DELETED", userInfo.isDeleted);
        editor.putBoolean("PREFS_IS_VERIFIED", userInfo.isVerified);
        editor.putInt("PREFS_SUB_COUNT", userInfo.subscriptionsCount);
        editor.putString("PREFS_PHONE", userInfo.phone);
        editor.putBoolean("PREFS_IS_MESSENGER_ACTIVE", userInfo.isMessengerActive);
        editor.putString("PREFS_MESSENGER_TOKEN", userInfo.messengerToken);
        editor.putBoolean("PREFS_IS_BLOCKED_IN_MESSENGER", userInfo.isBlockedInMessenger);
        editor.putBoolean("PREFS_IS_MODERATOR", userInfo.isModerator);
        editor.putBoolean("PREFS_IS_GARLAVEL_TEAM_MEMBER", userInfo.isGarlaVelTeamMember);
        editor.putBoolean("PREFS_HAVE_UNNOTIFIED_BANS", userInfo.haveUnnotifiedBans);
        editor.putString("PREFS_SEX", userInfo.sex);
        editor.putLong("PREFS_BIRTHDAY_TIMESTAMP_V2", userInfo.birthDayTimestamp);
        editor.putBoolean("PREFS_NEED_ACCOUNT_SETUP", userInfo.needAccountSetup);
        editor.putString("PREFS_ABOUT", userInfo.about);
        editor.putLong("PREFS_TOTAL_SMILES", userInfo.totalSmiles);
        editor.putString("PREFS_HOMETOWN", userInfo.hometown);
        editor.putString("PREFS_LOCATION", userInfo.location);
        editor.putString(webUrlPrefKey, userInfo.webUrl);
        // apply writes to disk asynchronously, so a process killed right after saving can lose
        // this write, though reads in the same process already see it.
        editor.apply();
    }
}
