/*
 * Ties each ban reason to a display string resource and to its JSON key, and turns such keys back
 * into reasons. The key constants are shared by the enum entries and the parser, so the two stay
 * in step.
 */
package mobi.garlavel.bans

import androidx.annotation.StringRes
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelApplication

private const val KEY_CHILD_PORNOGRAPHY = "child_pornography"
private const val KEY_DEATH_GORE = "death_gore"
private const val KEY_HARDCORE = "hardcore"
private const val KEY_OTHER = "other"
private const val KEY_BOT_SPAM = "bot_spam"
private const val KEY_ABUSE = "abuse_harassment"
private const val KEY_TREATS = "threats_of_harm"
private const val KEY_HATE_SPEECH = "hate_speech"

enum class BanReason(
    @StringRes val resourceId: Int,
    val jsonKey: String
) {
    CHILD_PORNOGRAPHY(R.string.ban_reason_child_porn, KEY_CHILD_PORNOGRAPHY),
    BOT_SPAM(R.string.ban_reason_bots, KEY_BOT_SPAM),
    DEATH_GORE(R.string.ban_reason_gore, KEY_DEATH_GORE),
    HARDCORE(R.string.ban_reason_hardcore, KEY_HARDCORE),
    HATE_SPEECH(R.string.ban_reason_hate_speech, KEY_HATE_SPEECH),
    ABUSE(R.string.ban_reason_harassment, KEY_ABUSE),
    TREATS(R.string.ban_reason_treats, KEY_TREATS),
    OTHER(R.string.ban_reason_other, KEY_OTHER);

    fun getJsonKeyValue(): String {
        return jsonKey
    }

    /**
     * Returns the localized label rather than the enum name, so it needs
     * GarlaVelApplication.instance to be ready.
     */
    override fun toString(): String {
        return GarlaVelApplication.instance.getString(resourceId)
    }

    companion object {
        /**
         * A null or unknown key does not fail but gives OTHER: "spam" yields OTHER.
         */
        fun getReasonByValue(value: String?): BanReason = when (value) {
            KEY_CHILD_PORNOGRAPHY -> CHILD_PORNOGRAPHY
            KEY_BOT_SPAM -> BOT_SPAM
            KEY_DEATH_GORE -> DEATH_GORE
            KEY_HARDCORE -> HARDCORE
            KEY_HATE_SPEECH -> HATE_SPEECH
            KEY_ABUSE -> ABUSE
            KEY_TREATS -> TREATS
            KEY_OTHER -> OTHER
            else -> OTHER
        }
    }
}
