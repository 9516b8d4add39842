/*
 * Pairs each ban type with the string key used in JSON and parses keys back into types, falling
 * back to OTHER.
 */
package mobi.garlavel.bans

import kotlin.jvm.JvmStatic

private const val KEY_CONTENT_CREATION = "content_creation"
private const val KEY_COMMENT_CREATION = "comment_creation"
private const val KEY_SMILING = "smiling"
private const val KEY_REPUBING = "repubing"
private const val KEY_SUBSCRIBING = "subscribing"
private const val KEY_PROFILES = "profile_access"
private const val KEY_OTHER = "other"
private const val KEY_CHAT_ACCESS = "chat_access"

enum class BanType(val key: String) {

    CONTENT(KEY_CONTENT_CREATION),
    COMMENT(KEY_COMMENT_CREATION),
    SMILE(KEY_SMILING),
    REPUB(KEY_REPUBING),
    SUBSCRIBING(KEY_SUBSCRIBING),
    PROFILE_ACCESS(KEY_PROFILES),
    CHAT_ACCESS(KEY_CHAT_ACCESS),
    OTHER(KEY_OTHER);

    companion object {

        @JvmStatic
        fun getTypeByValue(value: String?): BanType = when (value) {
            // Enum names differ from their keys: SMILE pairs with "smiling", PROFILE_ACCESS with
            // "profile_access".
            KEY_CONTENT_CREATION -> CONTENT
            KEY_COMMENT_CREATION -> COMMENT
            KEY_SMILING -> SMILE
            KEY_REPUBING -> REPUB
            KEY_SUBSCRIBING -> SUBSCRIBING
            KEY_PROFILES -> PROFILE_ACCESS
            KEY_CHAT_ACCESS -> CHAT_ACCESS
            KEY_OTHER -> OTHER
            else -> OTHER
        }
    }
}
