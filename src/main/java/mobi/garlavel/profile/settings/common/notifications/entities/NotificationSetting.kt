/*
 * Lists each notification setting with a type string and a title string resource. The entries are
 * grouped into content, subscriptions, comments, chat, mentions and reports. Declaration order
 * fixes each ordinal, and the adapter turns that ordinal into a view type, so the order also
 * decides which view type a setting row gets.
 */
package mobi.garlavel.profile.settings.common.notifications.entities

import androidx.annotation.StringRes
import mobi.garlavel.R

/**
 * type is a string key for the setting, of the same kind that
 * NotificationsDisabledTypes.isTypeDisabled takes.
 */
enum class NotificationSetting(val type: String, @StringRes val titleRes: Int) {
    /**
     * The first entry has ordinal 0 and view type 1, and SETTING_REPORTS, the fifteenth, has
     * ordinal 14 and view type 15.
     */
    SETTING_CONTENT_SMILED("content_smiled", R.string.profile_settings_notifications_smiles),
    SETTING_CONTENT_REPPUBED("content_repubbed", R.string.profile_settings_acvitity_filter_repubs),
    SETTING_CONTENT_COMMENTED("content_commented", R.string.comments_title),
    SETTING_CONTENT_FEATURED("content_featured", R.string.profile_settings_notifications_featured),
    SETTING_CONTENT_EXPLORE("content_explore", R.string.profile_settings_notifications_featured_in_explore),

    SETTING_NEW_SUBSCRIBER("new_subscriber", R.string.profile_settings_notifications_new_subscriber),
    SETTING_SUBSCRIBE_RECOMMENDATIONS("subscribe_recommendations", R.string.profile_settings_notifications_subscribe_recommendations),
    SETTING_SUBSCRIPTION_NEWS("subscriptions_news", R.string.profile_settings_notifications_subscribes_news),

    SETTING_COMMENT_REPLIED("comment_replied", R.string.profile_settings_notifications_comments_replies),
    SETTING_COMMENT_SMILED("comment_smiled", R.string.profile_settings_notifications_comments_smiles),

    SETTING_CHAT_MESSAGE("chat_message", R.string.messenger_settings_messages_header),
    SETTING_CHAT_FRIEND_JOINED("chat_friend_joined", R.string.profile_settings_notifications_chat_friends),

    SETTING_MENTION_CONTENT("mention_content", R.string.profile_settings_activity_filter_mention_content),
    SETTING_MENTION_USER("mention_user", R.string.profile_settings_activity_filter_mention_user),

    SETTING_REPORTS("report_processed", R.string.profile_settings_notifications_reports)
}
