/*
 * Shared preference store built on PrefsEditor, together with the catalogue of string keys the app
 * uses to read and write values in it. One Prefs object is held statically. createStaticInstance
 * must run first, with a Context and a lazily created Gson, and after that instance() returns the
 * same object from anywhere. The keys are plain constants whose string values, not their Java
 * names, are what end up in storage, and their naming styles range from class-prefixed to bare to
 * lowercase dotted.
 */
package mobi.garlavel.app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import co.milavia.bricks.extras.prefs.PrefsEditor;

import com.google.gson.Gson;

import kotlin.Lazy;

/**
 * The class is final and its constructor is private, so createStaticInstance is the only way to
 * obtain an instance.
 */
public final class Prefs extends PrefsEditor {

    /**
     * Declared volatile so that a thread calling instance() sees an object published by another
     * thread's createStaticInstance. It stays null until that first call.
     */
    private static volatile Prefs sharedInstance;

    @SuppressLint("CommitPrefEdits")
    private Prefs(@NonNull Context context, Lazy<Gson> gsonLazy) {
        // The name handed to PrefsEditor is the package name with dots turned into underscores,
        // e.g. package mobi.garlavel gives mobi_garlavel.
        super(gsonLazy, context.getPackageName().replace('.', '_'));
    }

    /**
     * Creates the instance only on the first call. Later calls ignore their Context and Gson
     * arguments and return the existing object, so a second call with a different Context does not
     * rebind the store. It returns through instance() so that both entry points read the same
     * field.
     */
    public static Prefs createStaticInstance(Context context, Lazy<Gson> gsonLazy) {
        if (sharedInstance == null) {
            sharedInstance = new Prefs(context, gsonLazy);
        }
        return instance();
    }

    /**
     * Returns null if createStaticInstance has not run yet, so code that executes before
     * application setup cannot rely on it.
     */
    public static Prefs instance() {
        return sharedInstance;
    }

    /**
     * Each key below is the literal string stored on disk. Changing a value, even just to make it
     * match its constant's name, orphans whatever was saved under the old string.
     */
    public static final String PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT = "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT";

    public static final String PREF_DEBUG_VERSION_NAME = "mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME";

    public static final String PREF_DEBUG_PLATFORM_VERSION_NAME = "mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME";

    public static final String PREF_DEBUG_USER_AGENT = "mobi.garlavel.app.Prefs.PREF_DEBUG_USER_AGENT";

    public final static String TERMS_OF_SERVICE_ONBOARDING_SHOWN = "mobi.garlavel.app.Prefs.TERMS_OF_SERVICE_ONBOARDING_SHOWN";

    public final static String LOGGED_VIA_ONBOARDING = "mobi.garlavel.app.Prefs.LOGGED_VIA_ONBOARDING";

    public static final String PREF_UNREAD_TUTORIAL_SHOWN = "mobi.garlavel.app.Prefs.PREF_UNREAD_TUTORIAL_SHOWN";
    /**
     * These two constants say REGION but store under strings ending in COUNTRY, and values saved
     * earlier are found only through those COUNTRY strings.
     */
    public static final String PREF_LOCAL_REGION = "mobi.garlavel.app.Prefs.PREF_LOCAL_COUNTRY";
    public static final String PREF_REAL_IP_REGION = "mobi.garlavel.app.Prefs.PREF_REAL_IP_COUNTRY";

    /**
     * This key has no class-name prefix, unlike its neighbours, so it is a separate entry from the
     * two above even though the names look alike.
     */
    public static final String PREF_REGION = "PREF_COUNTRY";

    public static final String PREF_LAST_IN_APP_REVIEW_VIEWED = "mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED";

    public static final String PREF_INVALIDATED_WEBVIEW_CLIENTS = "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS";

    public static final String PREF_SHOULD_NOTIFY_ABOUT_UNREADS = "mobi.garlavel.app.Prefs.PREF_SHOULD_NOTIFY_ABOUT_UNREADS";
    public static final String PREF_DEBUG_ANALYTICS_BATCH_SIZE = "mobi.garlavel.app.Prefs.PREF_DEBUG_ANALYTICS_BATCH_SIZE";

    public static final String LEAK_CANARY_ENABLED = "mobi.garlavel.app.Prefs.LEAK_CANARY_ENABLED";

    public static final String SCRATCH_LOTTERY_REVEAL_TIME = "mobi.garlavel.app.Prefs.SCRATCH_LOTTERY_REVEAL_TIME";

    public static final String LOCATION_SENDING_ENABLED = "mobi.garlavel.app.Prefs.LOCATION_SENDING_ENABLED";

    /**
     * These three location-permission popup keys are bare strings, without the class prefix that
     * most keys in this file carry.
     */
    public static final String TIMESTAMP_START_DELAY_LOCATION_PERMISSION_POPUP = "TIMESTAMP_START_DELAY_LOCATION_PERMISSION_POPUP";

    public static final String LAST_INDEX_LOCATION_PERMISSION_POPUP_KEY = "LAST_INDEX_LOCATION_PERMISSION_POPUP_KEY";

    public static final String LAST_CLOSED_LOCATION_PERMISSION_POPUP_TIMESTAMP_KEY = "LAST_CLOSED_LOCATION_PERMISSION_POPUP_TIMESTAMP_KEY";

    public static final String STUDIO_PROMO_VIEWED = "mobi.garlavel.app.Prefs.STUDIO_PROMO_VIEWED";

    public static final String STUDIO_PROMO_V2_VIEWED_TIME = "mobi.garlavel.app.Prefs.STUDIO_PROMO_V2_VIEWED_TIME";

    public static final String STUDIO_ONBOARDING_NEED_TO_SHOW = "mobi.garlavel.app.Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW";

    public static final String SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY = "SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY";

    public static final String ENDPOINT_ADDRESSES = "mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES";

    /**
     * The launch keys share the lowercase pref. prefix, whereas PREF_APP_COLD_START_COUNT below
     * uses the class-name style.
     */
    public static final String PREF_APP_LONG_TIME_UNUSED = "pref.app_long_time_unused";
    public static final String PREF_FIRST_LAUNCH = "pref.first_launch";
    public static final String PREF_LAST_LAUNCH = "pref.last_launch";
    public static final String PREF_SECOND_LAUNCH = "pref.second_launch";

    public static final String PREF_VERTICAL_INTRO_WAS_SHOWN = "pref.vertical.intro.was.shown";

    public final static String PREF_LAST_DAY_USING_APP_UTC = "pref.last_day_using_app_utc";

    /**
     * Both keys use the short pref.appflyer.stat. prefix, which keeps them apart from the
     * APPSFLYER_* attribution keys further down.
     */
    public final static String PREF_APP_FLYER_STATS_RETENTION_DAY = "pref.appflyer.stat.rd";

    public final static String PREF_APP_FLYER_STATS_SENT = "pref.appflyer.stat.sent";

    public final static String RATE_DONT_REMIND = "rate.dont_remind";

    public final static String RATE_LAST_CHECK = "rate.last_check";

    public static final String PREF_APP_COLD_START_COUNT = "mobi.garlavel.app.Prefs.PREF_APP_COLD_START_COUNT";

    public static final String PREF_INTRO_WAS_SHOWN = "pref.intro.was.shown";
    public static final String INTERSTITIAL_IN_DEPTH_CONTENT_VIEWED = "mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_CONTENT_VIEWED";

    public static final String INTERSTITIAL_IN_DEPTH_INSERT_RATE = "mobi.garlavel.app.Prefs.INTERSTITIAL_IN_DEPTH_INSERT_RATE";

    public static final String RECENT_APPLICATION_OPENING_TIME = "pref.recent_application_opening_time";

    public static final String UNSAFE_CONTENT_REVIEW_DIALOG_SHOWN = "mobi.garlavel.app.Prefs.UNSAFE_CONTENT_REVIEW_DIALOG_SHOWN";

    /**
     * Although declared here, this key's string is built on the installation.Installation class
     * path rather than the Prefs path used by its neighbours.
     */
    public static final String PREF_FIRST_INSTALLATION_KEY = "mobi.garlavel.app.installation.Installation.FIRST_INSTALLATION_KEY";

    public static final String ATTACHED_WEB_VIEW_INVALID_COUNT = "mobi.garlavel.app.Prefs.ATTACHED_WEB_VIEW_INVALID_COUNT";

    public static final String DETACHED_WEB_VIEW_INVALID_COUNT = "mobi.garlavel.app.Prefs.DETACHED_WEB_VIEW_INVALID_COUNT";

    public static final String PREF_PRIVACY_FLAG = "mobi.garlavel.app.Prefs.PRIVACY_FLAG";

    public static final String PREF_PRIVACY_GVL = "mobi.garlavel.app.Prefs.PRIVACY_GVL";

    /**
     * These three notification keys are bare, unprefixed strings.
     */
    public static final String PREF_IS_NOTIFICATIONS_FREQUENCY_CHOSEN = "PREF_IS_NOTIFICATIONS_FREQUENCY_CHOSEN";

    public static final String PREF_IS_NOTIFICATIONS_PERMISSION_CHOSEN = "PREF_IS_NOTIFICATIONS_PERMISSION_CHOSEN";
    public static final String PREF_POST_NOTIFICATIONS_PERMISSION_STATE = "PREF_POST_NOTIFICATIONS_PERMISSION_STATE";

    public static final String COLLECTIVE_TUTORIAL_WAS_SHOWN = "tutorial.collective..shown";

    public static final String ONBOARDING_AGE_CHOICE_2_IS_COMPLETED = "mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED";

    /**
     * The stored string is the Prefs prefix followed by COMPLETED and does not repeat the
     * constant's name. Lookups must go through this constant, not through a string rebuilt from
     * the name.
     */
    public static final String FACEBOOK_LOGIN_COMPLETED = "mobi.garlavel.app.Prefs.COMPLETED";

    public static final String PREF_NEW_USER_GENDER_CHOICE_SHOWED = "PREF_NEW_USER_GENDER_CHOICE_SHOWED";

    public static final String PREF_NEW_USER_AGE_CHOICE_SHOWED = "PREF_NEW_USER_AGE_CHOICE_SHOWED";

    public static final String NICK_COLOR_KEY = "mobi.garlavel.app.Prefs.NICK_COLOR_KEY";

    /**
     * The APPSFLYER_* keys store under short suffixes that differ from the constant names. For
     * example, APPSFLYER_REFERRER_USER_NAME maps to the Prefs prefix plus REFERRER_NAME, and
     * APPSFLYER_STATUS maps to the Prefs prefix plus STATUS.
     */
    public static final String APPSFLYER_CHANNEL = "mobi.garlavel.app.Prefs.CHANNEL";
    public static final String APPSFLYER_MEDIA_SOURCE = "mobi.garlavel.app.Prefs.MEDIA_SOURCE";
    public static final String APPSFLYER_CAMPAIGN = "mobi.garlavel.app.Prefs.CAMPAIGN";
    public static final String APPSFLYER_REFERRER_USER_NAME = "mobi.garlavel.app.Prefs.REFERRER_NAME";
    public static final String APPSFLYER_REFERRER_USER_UID = "mobi.garlavel.app.Prefs.REFERRER_UID";
    public static final String APPSFLYER_REFERRER_IMAGE_URL = "mobi.garlavel.app.Prefs.IMAGE_URL";
    public static final String APPSFLYER_REFERRER_DEEPLINK = "mobi.garlavel.app.Prefs.REFERRER_DEEPLINK";
    public static final String APPSFLYER_STATUS = "mobi.garlavel.app.Prefs.STATUS";

    public static final String GARLAVEL_APP_WAS_INSTALLED = "mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED";
    public static final String GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN = "mobi.garlavel.app.Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN";

    public static final String LAST_REQUEST_SETTINGS_TIME = "mobi.garlavel.app.Prefs.LAST_REQUEST_SETTINGS_TIME";
    public static final String PUSH_CAMPAIGN_ID = "pref.push.campaign.id";

    public static final String RATE_LAST_RATED_VERSION = "rate.last_rated_version";

    /**
     * The debug-panel keys share the prefs.debug_panel. prefix. The ad-panel keys below use two
     * different middle segments, adsDeubgPanel and adsDebugPanel, so they do not all share one
     * prefix.
     */
    public static final String DEBUG_PANEL_API_ENDPOINT = "prefs.debug_panel.api_endpoint";
    public static final String DEBUG_PANEL_EVENTS_FILTER = "prefs.debug_panel.events_filter";
    public static final String DEBUG_PANEL_ADS_PANEL_DISABLE = "prefs.debug_panel.debug_panel_ads_panel_disable";
    public static final String ADS_DEBUG_PANEL_GOOGLE_ENABLED = "prefs.debug_panel.adsDeubgPanel.google.enabled";
    public static final String ADS_DEBUG_PANEL_GOOGLE_TEST_ID = "prefs.debug_panel.adsDeubgPanel.google.testId";
    public static final String ADS_DEBUG_PANEL_DEBUG_VIEW_BANNER_ENABLED = "prefs.debug_panel.adsDeubgPanel.debugView.banner.enabled";
    public static final String ADS_DEBUG_PANEL_DEBUG_VIEW_NATIVE_ENABLED = "prefs.debug_panel.adsDeubgPanel.debugView.native.enabled";
    public static final String ADS_DEBUG_PANEL_FB_NATIVE_AD_TYPE = "prefs.debug_panel.adsDebugPanel.fb_native_ad_type";

    public static final String DEBUG_PANEL_EVENTS_FILTER_STATE = "prefs.debug_panel.events_filter_state";
    public static final String DEBUG_PANEL_EVENTS_NOTIFICATION_STATE = "prefs.debug_panel.events_notification_state";

    public static final String INSTANT_PRODUCT_PARAMS_UPDATE_ENABLED = "prefs.debug_panel.instant_product_params_update_enabled";

    public static final String BOOSTED_CONTENT_ID_KEY = "mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY";

    public static final String WAS_BLOCKED_USERS_IDS_SAVED = "mobi.garlavel.app.Prefs.WAS_BLOCKED_USERS_IDS_SAVED";

    public static final String PROFILE_LAST_MEME_EXPERIENCE_RANK = "PROFILE_LAST_MEME_EXPERIENCE_RANK";
    /**
     * This value contains a %s placeholder, so it is a String.format pattern rather than a
     * complete key. Formatting it with abc gives abc_PROFILE_VIEWED_RANKS, which means one stored
     * entry per value filled in.
     */
    public static final String PROFILE_VIEWED_RANKS = "%s_PROFILE_VIEWED_RANKS";

    public static final String CHALLENGE_PARTICIPATION = "mobi.garlavel.app.Prefs.CHALLENGE_PARTICIPATION";
    public static final String CHALLENGE = "mobi.garlavel.app.Prefs.CHALLENGE";
    public static final String CHALLENGE_POPUP_SHOWED = "mobi.garlavel.app.Prefs.CHALLENGE_POPUP_SHOWED";

    /**
     * Stored under a camelCase string with no prefix at all.
     */
    public static final String IS_LIMIT_AD_TRACKING_ENABLED = "isLimitAdTrackingEnabled";

    public static final String SAVING_CONTENT_ID_KEY = "mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY";

    public static final String UNREAD_RECOMMENDED_COUNTER = "mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER";

    public static final String LAST_FRESH_NEWS_DATE = "prefs.my_activity.last_fresh_news_date";

    public static final String FIRST_DAY_UTC = "pref.first_day_utc";

    public static final String AUTH_ON_FIRST_START_SHOWED = "mobi.garlavel.app.Prefs.AUTH_ON_FIRST_START_SHOWED";
    /**
     * PLAY_INTEGRITY_SAVED_NONCE and SAVED_NONCE are distinct keys, as are the Play Integrity and
     * SafetyNet JWT keys, so a value saved under one is never visible through another.
     */
    public static final String PLAY_INTEGRITY_SAVED_NONCE = "PLAY_INTEGRITY_SAVED_NONCE";
    public static final String SAVED_NONCE = "SAVED_NONCE";
    public static final String SAVED_PLAY_INTEGRITY_NET_JWT = "SAVED_PLAY_INTEGRITY_NET_JWT";
    public static final String PREF_ATTESTATION_WAS_FINISHED = "PREF_ATTESTATION_WAS_FINISHED";
    public static final String PREF_PLAY_INTEGRITY_ATTESTATION_WAS_FINISHED = "PREF_PLAY_INTEGRITY_ATTESTATION_WAS_FINISHED";

    public static final String SAVED_SAFETY_NET_JWT = "SAVED_SAFETY_NET_JWT";

    public static final String INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME = "mobi.garlavel.app.Prefs.INTERSTITIAL_ON_START_SEPARATED_LAST_SHOW_TIME";
    /**
     * The interstitial and app-open last-show times live under separate keys, so recording one
     * does not reset the other.
     */
    public static final String APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME = "mobi.garlavel.app.Prefs.APP_OPEN_ON_START_SEPARATED_LAST_SHOW_TIME";

    public static final String KNOWS_ABOUT_REPUBLISH = "user.knows.about.republish";

    public static final String PREF_TWITTER_SESSION_SAVED = "mobi.garlavel.app.Prefs.PREF_TWITTER_SESSION_SAVED";

    public static final String KEY_IS_FIRST_SUBS_ONLY_PUBLISH = "key.subs.only.first.time";

    /**
     * These installation keys use the lowercase pref. style, unlike PREF_FIRST_INSTALLATION_KEY
     * above.
     */
    public static final String PREF_FIRST_INSTALL_VERSION = "pref.first_install_version";
    public static final String PREF_INSTALLATION_CONCATENATED_ID = "pref.installation_concatenated_id";
    public static final String PREF_SECURITY_ID_BASED_INST_HASH = "pref.security_id_based_inst_hash";

    public static final String IS_SHORTCUT_PLACED = "mobi.garlavel.app.Prefs.IS_SHORTCUT_PLACED";

    public static final String INVITATION_LINK = "mobi.garlavel.app.Prefs.INVITATION_LINK";

    /**
     * The _v3 suffix is part of the stored key, so entries saved under any other suffix are not
     * read through this constant.
     */
    public static final String PREF_SAVED_UNKNOWN_EXPERIMENTS = "pref.saved.unknown_experiments_v3";

    public static final String SHARE_EMAIL_SUBJECT = "share.email_subject";

    public static final String USER_INTERESTS_WAS_SHOWN = "mobi.garlavel.app.Prefs.USER_INTERESTS_WAS_SHOWN";

    public static final String PREF_IS_NEW_USER = "PREF_IS_NEW_USER";

    /**
     * This key is separate from PREF_IS_NEW_USER, so writing or clearing one leaves the other
     * unchanged.
     */
    public static final String PREF_NEW_USER_CLASSIFIER_SHOWED = "PREF_NEW_USER_CLASSIFIER_SHOWED";
}
