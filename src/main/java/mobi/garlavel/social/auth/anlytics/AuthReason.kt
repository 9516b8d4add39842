/*
 * Defines the string values that name why an authentication flow was opened, passed on as the auth
 * reason in analytics events. The annotation has SOURCE retention, so places it annotates do not
 * keep it in compiled code.
 */
package mobi.garlavel.social.auth.anlytics

@Retention(AnnotationRetention.SOURCE)
annotation class AuthReason {
    companion object {
        const val SUBSCRIBE_USER = "subscribe_user"
        const val PROFILE = "profile"

        const val CHALLENGES = "challenges"
        const val MAP = "map"
        const val AUTH_ON_FIRST_START = "auth_first_start"
        /**
         * The constant name and its value differ: the recorded value is the string here, so
         * renaming the constant does not change what is sent.
         */
        const val SHOP = "wallet"
        const val CREATE_CHAT = "create_chat"
        const val ATTACHMENT_COMMENT = "attachment_comment"
        const val SMILE_CONTENT = "smile_content"
        const val UNSMILE_CONTENT = "unsmile_content"
        const val SMILE_COMMENT = "smile_comment"
        const val UNSMILE_COMMENT = "unsmile_comment"
        const val DELETE_CONTENT = "delete_content"
        const val DELETE_COMMENT = "delete_comment"
        const val REPUBLISH_CONTENT = "republish_content"
        const val ADD_COMMENT = "add_comment"
        const val WHEEL_FORTUNE = "fe_wheel_of_fortune"
        const val ADD_MEME = "add_meme"
        const val ADD_VIDEO_NEW_VIDEO_EDITOR = "add_video_new_video_editor"
        const val SUBS = "subscriptions"
        const val COLLECTIVE = "collective"
        const val IE = "ie"
        const val BLOCK_UNBLOCK_USER = "block_unblock_user"
        const val OPEN_CHAT = "open_chat"
        const val SHARE_CHAT = "share_chat"
        const val RESPONSE_401 = "response_401"
        const val BOOST_CONTENT = "boost_content"
        /**
         * Fallback that AuthReasonUtils returns when a menu item or intent yields no reason.
         */
        const val UNKNOWN = "unknown"
    }
}
