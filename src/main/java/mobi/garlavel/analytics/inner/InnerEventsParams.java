/*
 * Holds the fixed strings, plus three ints, that analytics code uses as event names and event
 * parameter values. They are grouped into nested annotation types that declare no elements, only
 * constant fields. Nothing here runs or keeps state: callers read a constant such as
 * EventNames.AD_VIEWED and pass its value on unchanged. The string value is what leaves the app,
 * so renaming a constant changes only source code, while editing a value changes the recorded
 * data. The same value can appear in several groups, so a value alone does not tell which group it
 * came from.
 */
package mobi.garlavel.analytics.inner;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * Used for constructing params of event parameters.
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class InnerEventsParams {

    // SOURCE retention makes the compiler drop the annotation from class files, but the fields
    // inside are still implicitly public static final members of the interface. Each is set from a
    // literal, so it is a compile-time constant that the compiler copies into every class reading
    // it; an edited value reaches those classes only after they are recompiled.
    @Retention(SOURCE)
    public @interface AdTypes {
        /**
         * Ad format values. A bidding format reuses the plain value with the suffix "_bidding",
         * e.g. "banner" becomes "banner_bidding" and "native_comments" becomes
         * "native_comments_bidding".
         */
        String NATIVE_AD = "native";
        String BANNER_AD = "banner";
        String INTERSTITIAL = "interstitial";
        String APP_OPEN = "app_open";
        String NATIVE_COMMENTS_AD = "native_comments";
        String HEADER_BIDDING_BANNER_AD = "banner_bidding";
        String NATIVE_HEADER_BIDDING_AD = "native_bidding";
        String NATIVE_COMMENTS_HEADER_BIDDING_AD = "native_comments_bidding";
        String INTERSTITIAL_BIDDING = "interstitial_bidding";
        /**
         * Unlike the bidding entries, the qualifier goes in front here: "rewarded_" plus
         * "interstitial", not "interstitial_rewarded".
         */
        String INTERSTITIAL_REWARDED = "rewarded_interstitial";
    }

    // Placement values describe where or when an ad was requested. They are lower snake_case, so
    // they can be compared directly with equals.
    @Retention(SOURCE)
    public @interface AdPlacement {
        /**
         * The value carries only the ordinal, "first" or "second", with no mention of native, so
         * the constant name is the only place that says which ad kind it belongs to.
         */
        String PRIMARY_NATIVE = "first";
        String SECONDARY_NATIVE = "second";
        String IN_FEED = "in_feed";
        String IN_STORE = "in_store";
        String ON_CHALLENGE = "on_challenge";
        String ON_APP_LEFT = "on_app_left";
        String ON_SHARE = "on_share";
        String ON_SAVE = "on_save";
        String ON_START = "on_start";
        String ON_REPUB = "on_repub";
        /**
         * This value and ON_START share the prefix "on_start" and differ only by the suffix, so
         * they must be compared as whole strings to keep them apart.
         */
        String ON_START_NO_LOADER = "on_start_no_loader";
        String ON_ACTION = "on_action";
        String ON_PUBLISHING = "on_publishing";
        String ON_BUTTON = "on_button";
    }

    // Two cache slot values, "primary" and "secondary", in the same lowercase style as the
    // placements.
    @Retention(SOURCE)
    public @interface CacheAdUnit {
        String PRIMARY_CACHE_AD_UNIT = "primary";
        String SECONDARY_CACHE_AD_UNIT = "secondary";
    }

    // The value "comments" also appears inside the AdTypes value "native_comments", but the two
    // strings are not equal and do not match under equals.
    @Retention(SOURCE)
    public @interface NativeAdPlacement {
        String FEED = "feed";
        String COMMENTS = "comments";
        String REPLIES = "replies";
    }

    // No @Retention is given, so the Java default CLASS applies: the annotation is recorded in
    // class files but cannot be read by reflection at run time. The constants behave the same as
    // in the SOURCE groups.
    public @interface AddMemeSource {
        String COLLECTIVE = "collective";
        String GARLAVEL_ELEMENT = "ie";
        String MENU = "menu";
        String NAVBAR = "navbar";
        String PROFILE = "profile";
        String SHARE = "share";
    }

    @Retention(SOURCE)
    public @interface MapOnboardingScreens {
        /**
         * The screen values carry a step number suffix from 1 to 3. The geo stub screen has no
         * number and is the only entry whose value starts with "map_".
         */
        String GEO_STUB_SCREEN = "map_geo_stub_screen";
        String MEMES_AROUND_YOU_1 = "memes_around_you_1";
        String MEET_NEW_PEOPLE_2 = "meet_new_people_2";
        String ANONYMOUS_3 = "100_anonymous_3";
    }

    // Event names are Title Case phrases with spaces. They are sent as written, so letter case,
    // word order and spelling are part of each name. The short line comments group the names by
    // product area and have no effect on the values.
    @Retention(SOURCE)
    public @interface EventNames {
        String NOTIFICATION_SHOWN = "Notification Shown";
        String NOTIFICATION_LOW_TAPPED = "Notification Low Tapped";
        String NOTIFICATION_MEDIUM_TAPPED = "Notification Medium Tapped";
        String NOTIFICATION_HIGH_TAPPED = "Notification High Tapped";

        // experiment

        String EXPERIMENT_ACTIVATED = "Experiment Activated";
        /**
         * The value puts "Canary" after "Experiment", the reverse of the constant name, so a
         * search for "Canary Experiment" in event data finds nothing.
         */
        String CANARY_EXPERIMENT_ACTIVATED = "Experiment Canary Activated";

        String ONBOARDING_SCORED = "Onboarding Scored";
        String APP_SCORE_VIEWED = "App Score Viewed";
        /**
         * The value drops the "Is" in the constant name and reads "Onboarding Viewed".
         */
        String IS_ONBOARDING_VIEWED = "Onboarding Viewed";
        String IS_NEW_VIEWED = "IsNew Viewed";
        String IS_NEW_TAPPED = "IsNew Tapped";

        // system

        String APP_OPENED = "App Opened";
        String APP_LEFT = "App Left";
        String SPLASH_SCREEN_LEFT = "Splash Screen Left";
        String TIME_TO_START = "Time To Start";
        String APP_INSTALLED = "App Installed";
        String ANR = "ANR";
        String APP_CRASHED = "App Crashed";
        /**
         * "5xx" is fixed text in the name. No status code is built into this string.
         */
        String ERROR_5XX = "Error 5xx";
        String HTTP_RESPONSE_RECEIVED = "HTTP Response Received";
        String UNDER_EIGHTEEN_RESTRICTION_ERROR = "Under Eighteen Restriction Error";
        String FRAME_DROPPED = "Frame Dropped";
        String LOW_MEMORY = "Low Memory";
        String BATTERY = "Battery";
        String BATTERY_OVERHEAT = "Battery Overheat";
        String DIAGNOSTIC_SENSOR_DATA = "Diagnostic Sensor Data";
        /**
         * This pairs with SUBSCRIBE_TO_USER_UPDATES further down. Both values begin with "User
         * Updates" and end in a past-tense verb rather than following the constant name.
         */
        String UNSUBSCRIBE_FROM_USER_UPDATES = "User Updates Unsubscribed";
        /**
         * The five unsafe-content events share the prefix "Unsafe Content Ask Review": one marks
         * the dialog being viewed and the other four record a like, dislike, neutral or cancel
         * outcome.
         */
        String UNSAFE_CONTENT_REVIEW_DIALOG_VIEWED = "Unsafe Content Ask Review Viewed";
        String UNSAFE_CONTENT_REVIEW_LIKE = "Unsafe Content Ask Review Like Submitted";
        String UNSAFE_CONTENT_REVIEW_DISLIKE = "Unsafe Content Ask Review Dislike Submitted";
        String UNSAFE_CONTENT_REVIEW_NEUTRAL = "Unsafe Content Ask Review Neutral Submitted";
        String UNSAFE_CONTENT_REVIEW_CANCEL = "Unsafe Content Ask Review Cancel Tapped";
        String SUBSCRIBE_TO_USER_UPDATES = "User Updates Subscribed";
        String UPDATE_GARLAVEL_VIEWED = "Update garlaVel Viewed";
        String UPDATE_GARLAVEL_TAPPED = "Update garlaVel Tapped";
        /**
         * The four onboarding review events cover the view and the three possible taps, yes, no
         * and dismiss, with one shared prefix.
         */
        String ONBOARDING_ASK_REVIEW_VIEWED = "Onboarding Ask Review Viewed";
        String ONBOARDING_ASK_REVIEW_YES_TAPPED = "Onboarding Ask Review Yes Tapped";
        String ONBOARDING_ASK_REVIEW_NO_TAPPED = "Onboarding Ask Review No Tapped";
        String ONBOARDING_ASK_REVIEW_DISMISS_TAPPED = "Onboarding Ask Review Dismiss Tapped";
        String IN_APP_UPDATE_VIEWED = "In App Update Viewed";
        String IN_APP_UPDATE_TAPPED = "In App Update Tapped";
        String IN_APP_UPDATE_SKIPPED = "In App Update Skipped";
        String LANGUAGE_CHOICE_VIEWED = "Language Choice Viewed";
        String LANGUAGE_CHOICE_SAVED = "Language Choice Saved";
        String APPSFLYER_STATUS_SCREEN_SHOWN = "Appsflyer Status Screen Shown";
        String APPSFLYER_STATUS_SCREEN_CLOSED = "Appsflyer Status Screen Closed";

        // sdk

        String SDK_INITIALIZATION_TIME = "SDK Initialization Time";

        // permissions

        String PUSH_PERMISSION_GRANTED = "Push Permission Granted";
        String PUSH_PERMISSION_FAILED = "Push Permission Failed";
        String PUSH_PERMISSION_VIEWED = "Push Permission Viewed";
        /**
         * The MAP_GEO_PERMISSION values omit "Map" and read "Geo Permission Granted", "Failed" and
         * "Viewed", mirroring the three push permission events above.
         */
        String MAP_GEO_PERMISSION_GRANTED = "Geo Permission Granted";
        String MAP_GEO_PERMISSION_FAILED = "Geo Permission Failed";
        String MAP_GEO_PERMISSION_VIEWED = "Geo Permission Viewed";
        String GEO_PERMISSION_POPUP_VIEWED = "Geo Permission Popup Viewed";
        String GEO_PERMISSION_POPUP_TAPPED = "Geo Permission Popup Tapped";
        String GOOGLE_PLAY_SERVICES_INSTALLED = "Google Play Services Installed";
        String GOOGLE_PLAY_SERVICES_FAILED = "Google Play Services Failed";
        /**
         * The values shorten the names to "GP Services" and drop "Update", e.g.
         * GP_SERVICES_UPDATE_DECLINED is sent as "GP Services Declined".
         */
        String GP_SERVICES_UPDATE_VIEWED = "GP Services Viewed";
        String GP_SERVICES_UPDATE_ACCEPTED = "GP Services Accepted";
        String GP_SERVICES_UPDATE_DECLINED = "GP Services Declined";
        String INSTALLED_APPS = "Installed Apps";
        String SYSTEM_PERMISSIONS_POPUP_VIEWED = "System Permissions Popup Viewed";
        String SYSTEM_PERMISSIONS_POPUP_SWITCH_TAPPED = "System Permissions Popup Switch Tapped";
        String SYSTEM_PERMISSIONS_POPUP_CLOSED = "System Permissions Popup Closed";

        // push

        String PREFERENCES_VIEWED = "Preferences Viewed";
        String PREFERENCE_UPDATED = "Preference Updated";
        String SYSTEM_PERMISSION_GRANTED = "System Permission Granted";
        String CHANNEL_DISABLED = "Push Channel Disabled";
        String PUSH_NOTIFICATIONS_ENABLED = "Push Notifications Enabled";
        String PUSH_NOTIFICATIONS_DISABLED = "Push Notifications Disabled";
        String PUSH_TOKEN_CREATED_CLIENT = "Push Token Created Client";
        String PUSH_TOKEN_UPDATED_CLIENT = "Push Token Updated Client";
        /**
         * The value ends in "Client", like the two push token events above it, although the
         * constant name does not.
         */
        String TIME_ZONE_UPDATED = "Time Zone Updated Client";
        String PUSH_RECEIVED = "Push Received";
        /**
         * The value uses the plural "Notifications", so it reads "Push Notifications Closed".
         */
        String PUSH_NOTIFICATION_CLOSED = "Push Notifications Closed";
        String USER_OPEN_COMMENTS = "Comments Opened";
        String IE_SMILE_VIEWED = "IE Smile Viewed";
        String CONTENT_SCROLLED = "Content Scrolled";
        /**
         * Promo values begin with "FE ". The V2 studio pair below is sent as "FE Add Video Viewed"
         * and "FE Add Video Tapped", with no "Studio" in the value.
         */
        String PROMO_SHOP_VIEWED = "FE Store Promo Viewed";
        String PROMO_SHOP_TAPPED = "FE Store Promo Tapped";
        String PROMO_STUDIO_VIEWED = "FE Studio Promo Viewed";
        String PROMO_STUDIO_TAPPED = "FE Studio Promo Tapped";
        String PROMO_STUDIO_V2_VIEWED = "FE Add Video Viewed";
        String PROMO_STUDIO_V2_TAPPED = "FE Add Video Tapped";

        // deep linking

        String IE_CREATE_PROFILE_VIEWED = "IE Create Profile Viewed";
        /**
         * Most IE events come in pairs that differ only in the last word, "Viewed" or "Tapped".
         */
        String IE_CREATE_PROFILE_TAPPED = "IE Create Profile Tapped";
        String IE_MAP_VIEWED = "IE Map Viewed";
        String IE_MAP_TAPPED = "IE Map Tapped";
        String IE_PROMOTED_ACCOUNT_VIEWED = "IE Promoted Account Viewed";
        String IE_PROMOTED_ACCOUNT_TAPPED = "IE Promoted Account Tapped";
        String IE_COLLECTIVE_TAPPED = "IE Collective Tapped";
        String IE_IFUNNYX_DOWNLOADING_VIEWED = "IE garlaVelX Downloading Viewed";
        String IE_IFUNNYX_DOWNLOADING_TAPPED = "IE garlaVelX Downloading Tapped";
        String IE_TOP_CREATORS_TAPPED = "IE Top Creators Tapped";
        String IE_TOP_CREATORS_VIEWED = "IE Top Creators Viewed";
        String IE_TRENDING_COMMENTS_VIEWED = "IE Trending Comments Viewed";
        String IE_TRENDING_COMMENTS_TAPPED = "IE Trending Comments Tapped";
        String IE_OPEN_COLLECTIVE_VIEWED = "IE Open Collective Viewed";
        String IE_OPEN_COLLECTIVE_TAPPED = "IE Open Collective Tapped";
        String IE_UPLOAD_CONTENT_VIEWED = "IE Upload Content Viewed";
        String IE_UPLOAD_CONTENT_TAPPED = "IE Upload Content Tapped";
        String IE_VERIFY_EMAIL_TAPPED = "IE Verify Email Tapped";
        String IE_OPEN_CHATS_VIEWED = "IE Open Chats Viewed";
        String IE_OPEN_CHATS_TAPPED = "IE Open Chats Tapped";
        String IE_VERIFY_EMAIL_VIEWED = "IE Verify Email Viewed";
        String IE_MARK_ALL_AS_READ_TAPPED = "IE Mark All As Read Tapped";
        String IE_MARK_ALL_AS_READ_VIEWED = "IE Mark All As Read Viewed";
        /**
         * Unlike the other IE_ constants, this value has no "IE" prefix and is sent as "Shortcut
         * Added".
         */
        String IE_SHORTCUT_ADDED = "Shortcut Added";

        // registration

        String REGISTRATION_CLOSED = "Registration Closed";
        String REGISTRATION_SIGN_UP_VIEWED = "Registration Sign Up Viewed";
        String REGISTRATION_LOG_IN_VIEWED = "Registration Log In Viewed";
        String REGISTRATION_FORGOT_PASS_TAPPED = "Registration Forgot Pass Tapped";
        String REGISTRATION_ERROR_VIEWED = "Registration Error Viewed";
        String REGISTRATION_EMAIL_TAPPED = "Registration Email Tapped";
        String REGISTRATION_PHONE_TAPPED = "Registration Phone Tapped";
        String REGISTRATION_FACEBOOK_TAPPED = "Registration Facebook Tapped";
        /**
         * Provider names in these values are short forms, e.g. GPLUS is sent as "Google" and
         * ODNOKLASSNIKI as "Ok".
         */
        String REGISTRATION_GPLUS_TAPPED = "Registration Google Tapped";
        String REGISTRATION_TWITTER_TAPPED = "Registration Twitter Tapped";
        String REGISTRATION_VK_TAPPED = "Registration Vk Tapped";
        String REGISTRATION_ODNOKLASSNIKI_TAPPED = "Registration Ok Tapped";
        String LOGIN_WITH_FACEBOOK_TAPPED = "Login With Facebook Tapped";
        String REGISTRATION_APPLE_TAPPED = "Registration Apple Tapped";
        String REGISTRATION_TYPEIN_STARTED = "Registration Typein Started";
        String PASSWORD_RESET_TAPPED = "Password Reset Tapped";
        String REGISTRATION_VIEWED = "Registration Viewed";

        // social registration

        String SOCIAL_REGISTRATION_VIEWED = "Social Registration Viewed";

        // TOS

        String TERMS_OF_SERVICE_CONTINUE_TAPPED = "Terms Of Use Continue Tapped";
        String TERMS_OF_SERVICE_VIEWED = "Terms Of Use Viewed";

        // gender

        String GENDER_VIEWED = "Gender Viewed";
        /**
         * The gender and age groups share one shape: Viewed, Accepted and Closed, with the topic
         * word first.
         */
        String GENDER_ACCEPTED = "Gender Accepted";
        String GENDER_CLOSED = "Gender Closed";

        // age

        String AGE_VIEWED = "Age Viewed";
        String AGE_ACCEPTED = "Age Accepted";
        String AGE_CLOSED = "Age Closed";

        // GDPR

        String GDPR_VIEWED = "GDPR Viewed";
        String GDPR_ACCEPTED = "GDPR Accepted";
        /**
         * GDPR outcomes: a plain accept, a custom accept after customizing, or not accepted.
         * Toggle events record single switches, and a reset event records the preference being
         * cleared.
         */
        String GDPR_CUSTOM_ACCEPTED = "GDPR Custom Accepted";
        String GDPR_NOT_ACCEPTED = "GDPR Not Accepted";
        String GDPR_CUSTOMIZE_TAPPED = "GDPR Customize Tapped";
        String GDPR_TOGGLE_ENABLED = "GDPR Toggle Enabled";
        String GDPR_TOGGLE_DISABLED = "GDPR Toggle Disabled";
        String GDPR_CONSENT_DIALOG_VIEWED = "GDPR Consent Dialog Viewed";
        String GDPR_PREFERENCE_RESET = "GDPR Preference Reset";

        // Ads

        String AD_REQUESTED = "Ad Requested";
        /**
         * The ad lifecycle events use the prefix "Ad". The adapter status and the two
         * blocked/reported events below do not use it.
         */
        String AD_ATTEMPT = "Ad Attempt";
        String AD_VIEWED = "Ad Viewed";
        String AD_SCREEN_VIEWED = "Ad Screen Viewed";
        String AD_STUB_VIEWED = "Ad Stub Viewed";
        String AD_TAPPED = "Ad Tapped";
        String AD_BLOCKED = "Ad Blocked";
        String AD_REWARDED = "Ad Rewarded";
        String AD_REVENUE = "Ad Revenue";
        /**
         * The value is "Adapter Initialization Status", with no part of the constant name's
         * prefix.
         */
        String ADMOB_ADAPTER_STATUS = "Adapter Initialization Status";
        String AD_GEOEDGE_BLOCKED = "GeoEdge Blocked";
        String AD_GEOEDGE_REPORTED = "GeoEdge Reported";

        // core

        String USER_ACHIEVEMENTS_VIEWED = "User Achievements Viewed";
        String MY_ACHIEVEMENTS_VIEWED = "My Achievements Viewed";
        /**
         * Storage events: a general log, the app's own data being too large, and device free space
         * being low.
         */
        String STORAGE_LOG = "Storage Log";
        String STORAGE_GARLAVEL_TOO_FAT = "Storage Garlavel Too Fat";
        String STORAGE_FREE_SPACE_LOW = "Storage Free Space Low";
        /**
         * The EXPLORE_TWO constants are sent without "Two", e.g. "Explore Tab Opened" and
         * "Compilation Share".
         */
        String EXPLORE_TWO_TAB_OPENED = "Explore Tab Opened";
        String EXPLORE_TWO_OPENED = "Explore Opened";
        String EXPLORE_TWO_COMPILATION_OPENED = "Compilation Opened";
        String EXPLORE_TWO_COMPILATION_ELEMENT_OPENED = "Compilation Element Opened";
        String EXPLORE_TWO_COMPILATION_SHARE = "Compilation Share";

        // garlavel X

        String IX_POPUP_VIEWED = "IX Popup Viewed";
        String IX_POPUP_TAPPED = "IX Popup Tapped";
        String IX_POPUP_CLOSED = "IX Popup Closed";

        // chats

        String CHAT_OPEN_TIME = "Chat Open Time";
        String CHAT_OPEN_ERROR = "Chat Open Error";
        String CHAT_LIST_OPEN_TIME = "Chat List Open Time";
        String CHAT_LIST_OPEN_ERROR = "Chat List Open Error";
        String CHAT_MESSAGE_SEND_TIME = "Chat Message Send Time";
        String CHAT_MESSAGE_SEND_ERROR = "Chat Message Send Error";
        String CHAT_MEDIA_DOWNLOAD_ERROR = "Chat Media Download Error";
        String CHAT_MEDIA_UPLOAD_ERROR = "Chat Media Upload Error";
        String CHAT_CREATED = "Chat Created";
        String CHAT_OPENED = "Chat Opened";
        String CHAT_MESSAGE_SENT = "Chat Message Sent";
        String CHAT_LEFT = "Chat Left";
        String CHAT_USER_KICKED = "Chat User Kicked";
        String CHAT_MUTED = "Chat Muted";

        // map

        String MAP_OPENED = "Map Opened";
        String MAP_USER_TAPPED = "Map User Tapped";
        /**
         * The geo switch values drop "Map": "Geo Enabled" and "Geo Disabled".
         */
        String MAP_GEO_ENABLED = "Geo Enabled";
        String MAP_GEO_DISABLED = "Geo Disabled";
        /**
         * The value puts "Map" between the words: "Onboarding Map Viewed".
         */
        String MAP_ONBOARDING_VIEWED = "Onboarding Map Viewed";

        // unreads

        String UNREADS_ZERO = "Unreads Zero";
        String BELL_TAPPED = "Bell Tapped";

        // share

        String COMMENT_SHARED = "Comment Shared";

        // content

        String CONTENT_VIEWED = "Content Viewed";
        String COMMENT_VIEWED = "Comment Viewed";
        String CONTENT_OPTION_POPUP_VIEWED = "Content Option Popup Viewed";
        String CONTENT_SHARING_POPUP_VIEWED = "Content Sharing Popup Viewed";
        /**
         * The three rewarding video popup events share one long prefix and end in No Tapped,
         * Viewed or Video Started Tapped.
         */
        String CONTENT_PUBLISH_REWARDING_VIDEO_POPUP_NO_TAPPED = "Content Publish Rewarding Video Popup No Tapped";
        String CONTENT_PUBLISH_REWARDING_VIDEO_POPUP_VIEWED = "Content Publish Rewarding Video Popup Viewed";
        String CONTENT_PUBLISH_REWARDING_VIDEO_POPUP_VIDEO_STARTED_TAPPED = "Content Publish Rewarding Video Popup Video Started Tapped";
        String CONTENT_MAKE_MEME_TAPPED = "Content Make A Meme Tapped";
        String LONG_CONTENT_OPENED = "Long Content Opened";
        /**
         * The value spells "Canceled" with one l while the constant name uses two, so matching
         * must use the value.
         */
        String VIDEO_SAVE_CANCELLED = "Video Save Canceled";

        // polls

        String POLL_VIEWED = "Poll Viewed";

        // misc

        String PUSH_IMAGE_NOT_LOADED = "Push Image Not Loaded";
        /**
         * Lock screen push actions: republish, smile and unsmile, each sent with the suffix "On
         * Lock Screen".
         */
        String PUSH_REPUBLISHED_ON_LOCK_SCREEN = "Push Republished On Lock Screen";
        String PUSH_SMILED_ON_LOCK_SCREEN = "Push Smiled On Lock Screen";
        String PUSH_UNSMILED_ON_LOCK_SCREEN = "Push Unsmiled On Lock Screen";

        // content sources

        String PLAYER = "Player";

        // misc ie

        String ERROR_VIEWED = "Error Viewed";

        // challenges

        String CHALLENGE_ICON_TAPPED = "Challenge Icon Tapped";

        /**
         * The main screen events all begin "Challenge Main Screen". AD_WATCH and INVITE below lack
         * MAIN_SCREEN in their names but still send that prefix.
         */
        String CHALLENGE_MAIN_SCREEN_VIEWED = "Challenge Main Screen Viewed";
        String CHALLENGE_MAIN_SCREEN_JOIN_TAPPED = "Challenge Main Screen Join Tapped";
        String CHALLENGE_MAIN_SCREEN_POST_TAPPED = "Challenge Main Screen Post Tapped";
        String CHALLENGE_MAIN_SCREEN_RULES_TAPPED = "Challenge Main Screen Rules Tapped";
        String CHALLENGE_AD_WATCH_TAPPED = "Challenge Main Screen Watch Tapped";
        String CHALLENGE_INVITE_TAPPED = "Challenge Main Screen Invite Tapped";

        /**
         * Popup values say "Popup Banner". The close event is sent as "Close Tapped" rather than
         * "Closed".
         */
        String CHALLENGE_POPUP_VIEWED = "Challenge Popup Banner Viewed";
        String CHALLENGE_POPUP_JOIN_TAPPED = "Challenge Popup Banner Join Tapped";
        String CHALLENGE_POPUP_CLOSED = "Challenge Popup Banner Close Tapped";

        // inApp

        String INAPP_CONTENT_BOOST_VIEWED = "Content Boost Viewed";
        /**
         * The in-app values drop the INAPP prefix, e.g. "Transaction Started" and "Colored Nick
         * Viewed".
         */
        String INAPP_TRANSACTION_STARTED = "Transaction Started";
        String INAPP_TRANSACTION_ACCEPTED = "Transaction Accepted";
        String INAPP_TRANSACTION_ERROR = "Transaction Error";
        String INAPP_MY_PURCHASES_VIEWED = "My Purchases Viewed";
        String INAPP_COLORED_NICK_SCREEN_VIEWED = "Colored Nick Viewed";

        // CCPA

        String CCPA_VIEWED = "CCPA Viewed";
        /**
         * CCPA, LGPD and general privacy consent each have the same three events: Viewed, Accepted
         * and Not Accepted.
         */
        String CCPA_ACCEPTED = "CCPA Accepted";
        String CCPA_NOT_ACCEPTED = "CCPA Not Accepted";

        // LGPD

        String LGPD_VIEWED = "LGPD Viewed";
        String LGPD_ACCEPTED = "LGPD Accepted";
        String LGPD_NOT_ACCEPTED = "LGPD Not Accepted";

        // PRIVACY

        String PRIVACY_VIEWED = "Privacy Viewed";
        String PRIVACY_ACCEPTED = "Privacy Accepted";
        String PRIVACY_NOT_ACCEPTED = "Privacy Not Accepted";

        // STUDIO

        String ADD_MEME_TAPPED = "Add Meme Tapped";
        /**
         * Studio flow events cover entry taps, content choice, back, next and done navigation, and
         * errors.
         */
        String STUDIO_ADD_MEME_TAPPED = "Studio Add Meme Tapped";
        String STUDIO_POPUP_TAPPED = "Studio Popup Tapped";
        String STUDIO_CONTENT_CHOOSED = "Studio Content Choosed";
        String STUDIO_BACK_TAPPED = "Studio Back Tapped";
        String STUDIO_NEXT_TAPPED = "Studio Next Tapped";
        String STUDIO_DONE_TAPPED = "Studio Done Tapped";
        String STUDIO_ERROR_VIEWED = "Studio Error Viewed";

        // STORE

        String STORE_REGISTER_HINT_VIEWED = "Store Register Hint Viewed";
        String STORE_REGISTER_HINT_CLOSED = "Store Register Hint Closed";
        String STORE_ICON_HINT_VIEWED = "Store Icon Hint Viewed";
        String STORE_ICON_HINT_CLOSED = "Store Icon Hint Closed";
        /**
         * Some STORE_ values begin with "FE " and others do not, so the prefix cannot be used to
         * pick out store events.
         */
        String STORE_SCRATCH_LOTTERY_CARD_SCRATCHED = "FE Store Scratch Lottery Card Scratched";
        String STORE_WHEEL_FORTUNE_VIEWED = "FE Wheel Of Fortune Viewed";
        String STORE_WHEEL_FORTUNE_TAPPED = "FE Wheel Of Fortune Tapped";
        String STORE_WHEEL_FORTUNE_PRIZE_VIEWED = "FE Wheel Of Fortune Prize Viewed";
        String STORE_WHEEL_FORTUNE_PRIZE_TAPPED = "FE Wheel Of Fortune Prize Tapped";

        // SHOP
        String SHOP_SPEND_CARD_VIEWED = "Spend Card Viewed";
        String SHOP_SPEND_CARD_BUY_BUTTON_TAPPED = "Spend Card Buy Button Tapped";
        String SHOP_SPEND_CARD_PURCHASE_SUCCESS_POPUP_VIEWED = "Spend Card Purchase Success Popup Viewed";
        String SHOP_SPEND_CARD_PURCHASE_SUCCESS_POPUP_MY_PURCHASES_TAPPED = "Spend Card Purchase Success Popup My Purchases Tapped";
        String SHOP_SPEND_CARD_PURCHASE_FAILED = "Spend Card Purchase Failed";
        /**
         * Wallet card events are sent as "Spend Card In Wallet Viewed" and "Spend Card In Wallet
         * Tapped".
         */
        String SHOP_SPEND_CARD_WALLET_VIEWED = "Spend Card In Wallet Viewed";
        String SHOP_SPEND_CARD_WALLET_TAPPED = "Spend Card In Wallet Tapped";
        String SHOP_REWARD_CARD_TAPPED = "Reward Card Tapped";

        // WALLET
        String SHOP_WALLET_REGISTER_TAPPED = "Wallet Register Tapped";
        String SHOP_WALLET_MAIN_SCREEN_VIEWED = "Wallet Main Screen Viewed";
        String SHOP_WALLET_HISTORY_SCREEN_VIEWED = "Wallet History Screen Viewed";
        String SHOP_WALLET_PURCHASES_SCREEN_VIEWED = "Wallet Purchases Screen Viewed";
        String SHOP_WALLET_HISTORY_TAPPED = "Wallet History Tapped";
        String SHOP_WALLET_PURCHASES_TAPPED = "Wallet Purchases Tapped";
        String SHOP_WALLET_OPENED = "Wallet Opened";

        /**
         * These two values use "Purchased", not "Purchases" as in the constant names.
         */
        String SHOP_WALLET_PURCHASES_CARD_VIEWED = "Wallet Purchased Card Viewed";
        String SHOP_WALLET_PURCHASES_CARD_COPY_TAPPED = "Wallet Purchased Card Copy Tapped";

        // PUSH CONTEXT MENU

        String PUSH_FULLSCREEN_SHOWN = "Push Fullscreen Shown";
        /**
         * Fullscreen push events: shown, then one of two taps, open app or dismiss.
         */
        String PUSH_FULLSCREEN_APP_OPEN_TAPPED = "Push Fullscreen App Open Tapped";
        String PUSH_FULLSCREEN_DISMISS_TAPPED = "Push Fullscreen Dismiss Tapped";

        // HOME

        String MENU_ADD_MEME_TAPPED = "Menu Add Meme Tapped";
        /**
         * Menu tab taps, one per destination, plus a badge view event.
         */
        String MENU_FEATURED_TAPPED = "Menu Featured Tapped";
        String MENU_SUBSCRIPTIONS_TAPPED = "Menu Subscriptions Tapped";
        String MENU_RECOMMENDED_TAPPED = "Menu Recommended Tapped";
        String MENU_COLLECTIVE_TAPPED = "Menu Collective Tapped";
        String MENU_PROFILE_TAPPED = "Menu Profile Tapped";
        String MENU_CHAT_TAPPED = "Menu Chat Tapped";
        String MENU_MAP_TAPPED = "Menu Map Tapped";
        String MENU_EXPLORE_TAPPED = "Menu Explore Tapped";
        String MENU_BADGE_VIEWED = "Menu Badge Viewed";

        // PROFILE

        String MY_PROFILE_GUESTS_VIEWED = "My Profile Guests Viewed";
        /**
         * Read, view-completion, share, menu and zoom events for content shown on profile screens.
         */
        String CONTENT_MARKED_AS_READ = "Content Marked As Read";
        String CONTENT_VIEW_COMPLETED = "Content View Completed";
        String CONTENT_SHARED = "Content Shared";
        String MENU_TAPPED = "Menu Tapped";
        String MENU_CLOSED = "Menu Closed";
        String CONTENT_ZOOMED = "Content Zoomed";

        String USER_PHONE_CLEARED = "User Phone Cleared";

        String MORE_MEMES_BUTTON_TAPPED = "More Memes Button Tapped";
        /**
         * Despite the MORE_MEMES name, the value is the bare "Ad Skipped".
         */
        String MORE_MEMES_AD_SKIPPED = "Ad Skipped";
        String MORE_MEMES_SCREEN_SHOWN = "More Memes Screen Shown";
    }

    @Retention(SOURCE)
    public @interface TriggerType {
        /**
         * Values naming the kind of item that triggered an event: a meme, a comment or a message.
         */
        String MEME = "meme";
        String COMMENT = "comment";
        String MESSAGE = "message";
    }

    @Retention(SOURCE)
    public @interface NewTrackingCategories {
        /**
         * Short category values. They mirror OldTrackingCategories by constant name for eight
         * entries, e.g. FEATURED maps "feed_featured" to "feat". TRENDING_TAG has no counterpart
         * here.
         */
        String FEATURED = "feat";
        String COLLECTIVE = "coll";
        String PROFILE = "prof";
        String MY_SMILES = "mysmiles";
        String SUBS = "subs";
        String TAG = "tag";
        String CHANNEL = "channel";
        String MONO = "monofeed";
    }

    @Retention(SOURCE)
    public @interface OldTrackingCategories {
        /**
         * Nine older category values. Apart from SUBS they all begin with "feed_".
         */
        String FEATURED = "feed_featured";
        String COLLECTIVE = "feed_collective";
        String PROFILE = "feed_profile";
        String MY_SMILES = "feed_my_smiles";
        String SUBS = "subscription_chooser_toolbar_title_done";
        String TAG = "feed_tag";
        String TRENDING_TAG = "feed_tag_trending";
        String CHANNEL = "feed_channel";
        String MONO = "feed_mono";
    }

    @Retention(SOURCE)
    public @interface FeedTrackParam {
        /**
         * Feed values are CamelCase words ending in "Feed". MY_COMMENTS is the exception, with the
         * lowercase value "mycomms".
         */
        String USER_FEATURED = "UserFeaturedFeed";
        String FEATURED = "FeaturedFeed";
        String COLLECTIVE = "CollectiveFeed";
        String SUBS = "SubscriptionsFeed";
        String PROFILE = "ProfileFeed";
        String MY_PROFILE = "MyProfileFeed";
        String TAG = "TagFeed";
        String CHANNEL = "ChannelFeed";
        String MY_SMILES = "MySmilesFeed";
        String MONO = "MonoFeed";
        String OTHER_FEED = "OtherFeed";
        String MY_COMMENTS = "mycomms";
    }

    @Retention(SOURCE)
    public @interface LaunchType {
        /**
         * Launch temperature values, "cold" or "warm".
         */
        String COLD = "cold";
        String WARM = "warm";
    }

    @Retention(SOURCE)
    public @interface LaunchForm {
        /**
         * How the app was launched. PUSH is sent as "text_push", not "push".
         */
        String DEEPLINK = "deep_link";
        String PUSH = "text_push";
        String DIRECT = "direct";
    }

    @Retention(SOURCE)
    public @interface DirectLaunchType {
        // event parameter value
        String UNKNOWN = "unknown";

        /**
         * Sub-kinds of a direct launch. UNKNOWN above covers launches that match none of the
         * others.
         */
        String ICON = "icon";

        /**
         * Both store and APK installs report the single value "store".
         */
        String STORE_OR_APK = "store";

        String SHORTCUT = "shortcut";
    }

    @Retention(SOURCE)
    public @interface ErrorViewedType {
        /**
         * What the error screen showed, a retry control or a progress bar.
         */
        String RETRY = "retry";
        String PROGRESS_BAR = "progress_bar";
    }

    @Retention(SOURCE)
    public @interface RetryType {
        /**
         * Retry cause values, "network" or "decoding".
         */
        String NETWORK = "network";
        String DECODING = "decoding";
    }

    @Retention(SOURCE)
    public @interface DeepLinkShareType {
        // event parameter value
        String FB = "fb";
        /**
         * Mostly abbreviated share target values. WATSAPP_STATUS is WATSAPP plus "_s", giving
         * "wapp_s".
         */
        String TWITTER = "tw";
        String EMAIL = "email";
        String SMS = "sms";
        String UNKNOWN = "unknown";
        String WATSAPP = "wapp";
        String WATSAPP_STATUS = "wapp_s";
        String FBM = "fbm";
        String PIN = "pin";
        /**
         * Here copy link is "copy_link", while ContentShareSocialTypes.COPY_LINK is "cl", so a
         * value from one group cannot be used in place of the other.
         */
        String CL = "copy_link";
        String GPLUS = "gplus";
    }

    @Retention(SOURCE)
    public @interface ContentShareSocialTypes {
        // event parameter value
        String CHAT = "chat";
        String INVITE = "invite";
        String COPY_LINK = "cl";
    }

    // CHAT is sent as "1on1", the others as "group" and "open".
    @Retention(SOURCE)
    public @interface AnalyticsChatType {
        // event parameter value
        String CHAT = "1on1";
        String GROUP = "group";
        String OPEN = "open";
    }

    @Retention(SOURCE)
    public @interface AbuseType {
        // event parameter value
        String GORE = "gore";
        /**
         * Abuse report categories, sent as short lowercase values.
         */
        String CP = "cp";
        String SPAM = "spam";
    }

    @Retention(SOURCE)
    public @interface MessageType {
        // event parameter value
        String VIDEO = "video";
        String GIF = "gif";
        /**
         * IMAGE is sent as "img". The other message kinds use their full words.
         */
        String IMAGE = "img";
        String TEXT = "text";
    }

    @Retention(SOURCE)
    public @interface ChannelMuteType {
        // event parameter value
        String EIGHT_HOURS = "8h";
        /**
         * Mute durations are written as a count and a unit letter, e.g. "8h" for 8 hours and "2d"
         * for 48 hours. FOREVER has no number. The source order is 8h, 1h, 2d, which is not
         * ascending.
         */
        String ONE_HOUR = "1h";
        String TWO_DAYS = "2d";
        String FOREVER = "forever";
    }

    @Retention(SOURCE)
    public @interface StudioContentType {
        // event parameter value
        String UNKNOWN = "unknown";
        String ERROR = "error";
        String GIF = "gif";
        String VIDEO = "video";
        /**
         * IMAGE is sent as "pic" and MEME as "mem".
         */
        String IMAGE = "pic";
        String MEME = "mem";
        String COMICS = "comics";
        /**
         * "caption" is also a StudioScreen value and a StudioEditingAction value, so the event
         * must say which group it belongs to.
         */
        String PHOTO_CAPTION = "caption";
        String GIF_CAPTION = "gif_caption";
    }

    // Each error value is snake_case ending in "_error", e.g. "crop_error" or "post_time_error".
    @Retention(SOURCE)
    public @interface StudioErrorType {
        // event parameter value
        String DOWNLOAD_ERROR = "download_error";
        String UPLOAD_ERROR = "upload_error";
        String PARSE_CONTENT_ERROR = "parse_content_error";
        String CATEGORIES_LOAD_ERROR = "categories_load_error";
        String BYTES_SIZE_ERROR = "bytes_size_error";
        String CROP_ERROR = "crop_error";
        String LONG_VIDEO_ERROR = "long_video_error";
        String PIXEL_SIZE_ERROR = "pixel_size_error";
        String POST_TIME_ERROR = "post_time_error";
        String UNEXPECTED_ERROR = "unexpected_error";
    }

    @Retention(SOURCE)
    public @interface StudioScreen {
        // event parameter value
        String CHOOSE = "choose";
        String URL = "url";
        String CATEGORIES = "categories";
        String CAPTION = "caption";
        String UPLOAD = "upload";
        String IMPORT = "import";
        /**
         * "crop" is also StudioEditingAction.CROP, with the same string.
         */
        String CROP = "crop";
        String PUBLISH = "publish";
        String EDITING = "editing";
    }

    @Retention(SOURCE)
    public @interface StudioEditingAction {
        // event parameter value
        String MUTE = "mute";
        String CROP = "crop";
        String CAPTION = "caption";
        String TRIM = "trim";
    }

    @Retention(SOURCE)
    public @interface StudioPublishInfo {
        // event parameter value
        String DESCRIPTION = "description";
        String TAGS = "tags";
        String GEO = "geo";
        /**
         * This is the only value in the group that contains a space, "subscribers only".
         */
        String SUBSCRIBERS_ONLY = "subscribers only";
        String SCHEDULED = "scheduled";
    }

    @Retention(SOURCE)
    public @interface StudioContentSource {
        // event parameter value
        String PHOTOS = "photos";
        String MEME_PICS = "meme_pics";
        String GALLERY = "gallery";
        String WEB = "web";
        /**
         * "url" is also StudioScreen.URL, with the same string.
         */
        String URL = "url";
        String CLIPBOARD = "clipboard";
        String SHARE = "share";
    }

    @Retention(SOURCE)
    public @interface CommentState {
        // event parameter value
        String NORMAL = "normal";
        /**
         * Comment state values, "normal" or "top".
         */
        String TOP = "top";
    }

    // Like AddMemeSource, this group has no @Retention and gets the default CLASS retention.
    public @interface CommentOpenAction {
        String SWIPE = "swipe";
        String TAP = "tap";
    }

    @Retention(SOURCE)
    public @interface PushImageErrorType {
        /**
         * The only int group. The values are declared in descending order: OTHER is 2, NETWORK is
         * 1 and TIMEOUT is 0.
         */
        int OTHER = 2;

        int NETWORK = 1;

        int TIMEOUT = 0;
    }

    // A single token type value, "gcm".
    @Retention(SOURCE)
    public @interface PushTokenTypes {
        // event parameter value
        String GCM = "gcm";
    }

    @Retention(SOURCE)
    public @interface InAppTypes {
        /**
         * Purchase kinds, a one-time purchase or a subscription.
         */
        String PURCHASE = "purchase";
        String SUBSCRIPTION = "subscription";
    }

    @Retention(SOURCE)
    public @interface InAppSkus {
        /**
         * Item identifiers in snake_case, e.g. "nick_color" for COLORED_NICK.
         */
        String COLORED_NICK = "nick_color";
        String CONTENT_BOOST = "content_boost";
        String ACCOUNT_PROMO = "account_promo";
    }

    @Retention(SOURCE)
    public @interface GenderTypes {
        String MALE = "male";
        String FEMALE = "female";
        String OTHER = "other";
    }

    @Retention(SOURCE)
    public @interface BooleanTypes {
        /**
         * Three-state values sent as text. NONE, "none", stands for no value, next to the strings
         * "true" and "false".
         */
        String TRUE = "true";
        String FALSE = "false";
        String NONE = "none";
    }

    @Retention(SOURCE)
    public @interface PushTypes {
        String TEXT = "text";
        String BADGE = "badge";
        /**
         * BADGE_AND_TEXT joins the two other values with "_and_".
         */
        String BADGE_AND_TEXT = "badge_and_text";
    }

    @Retention(SOURCE)
    public @interface PrivacyScreenTypes {
        /**
         * "gdpr" is one of the screen values, next to "main" and "settings".
         */
        String MAIN = "main";
        String SETTINGS = "settings";
        String GDPR = "gdpr";
    }

    @Retention(SOURCE)
    public @interface AuthFieldError {
        /**
         * Validation failure values for auth fields, e.g. "too_short" or "no_digits".
         */
        String INVALID = "invalid";
        String ALREADY_USED = "already_used";
        String TOO_SHORT = "too_short";
        String CONFIRMATION_ERROR = "confirmation_error";
        String NO_LETTERS = "no_letters";
        String NO_DIGITS = "no_digits";
    }

    @Retention(SOURCE)
    public @interface AuthField {
        String MAIL = "mail";
        String PASSWORD = "password";
        String PHONE = "phone";
        String NICKNAME = "nickname";
        String CONFIRM_PASSWORD = "confirm_password";
    }

    @Retention(SOURCE)
    public @interface InAppSubscriptionDurations {
        /**
         * The week count is written into each value: "1_week" is 7 days, and MONTH is "4_weeks",
         * which is 28 days.
         */
        String WEEK = "1_week";
        String MONTH = "4_weeks";
    }

    @Retention(SOURCE)
    public @interface InAppTransactionErrorTypes {
        /**
         * Where a transaction failed, in the store or in the backend.
         */
        String STORE = "store";
        String BACKEND = "backend";
    }

    @Retention(SOURCE)
    public @interface TagGalleryType {
        /**
         * "feat", "coll", "subs", "tag" and "channel" also appear with the same strings in
         * NewTrackingCategories, and "geo" also appears in StudioPublishInfo, so these values are
         * not unique across groups.
         */
        String FEATURED = "feat";
        String COLLECTIVE = "coll";
        String SUBSCRIPTIONS = "subs";
        String VIEWED = "reads";
        String RECOMMENDED = "rec";
        String TAG = "tag";
        // explore tags
        String EXPLORE_TAGS = "explore_tags";
        // explore memes
        String EXPLORE_MEMES = "explore_memes";
        String CHANNEL = "channel";
        String ATTACH = "attach";
        String GEO = "geo";

    }
}
