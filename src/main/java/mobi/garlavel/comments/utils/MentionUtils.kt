/*
 * Turns server mention records into ProfileLink ranges over a comment's text. Each mention is
 * first checked for span length, bounds and a nick matching the text; failures are reported
 * through SoftAssert and dropped. The survivors become links with an exclusive end index.
 */
package mobi.garlavel.comments.utils

import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.comments.models.Mention
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.rest.content.User

object MentionUtils {

    private fun toProfileLinks(mentions: List<Mention>): List<ProfileLink> = buildList(mentions.size) {
        mentions.forEach { mention ->
            add(
                ProfileLink(
                    mention.nick,
                    mention.startIndex,
                    mention.stopIndex + 1,
                    User.createForNewComment(mention.userId, mention.nick, null)
                )
            )
        }
    }

    private fun filterValidMentions(text: String, mentions: List<Mention>): List<Mention> = buildList(mentions.size) {
        mentions.forEach {
            // The index difference must be 3 to 24, which means the mention is 4 to 25 characters
            // long.
            val isMentionRangeValid = (it.stopIndex - it.startIndex) in 3..24
            val isMentionIndexesValid = it.startIndex >= 0 && it.stopIndex < text.length

            val isValid = if (isMentionRangeValid) {
                if (isMentionIndexesValid) {
                    val mentionText = text.substring(it.startIndex, it.stopIndex + 1)
                    // For text "hi @anna!" with startIndex 3 and stopIndex 7, the substring is
                    // "@anna", and the mention is kept only if its nick equals that text.
                    SoftAssert.assertTrue("Mention nickname isn't valid", it.nick.contentEquals(mentionText))
                } else {
                    SoftAssert.fail("Mention indexes aren't valid")
                    false
                }
            } else {
                SoftAssert.fail("Mention range isn't valid")
                false
            }
            if (isValid) add(it)
        }
    }

    @JvmStatic
    fun convertTo(text: String, mentions: List<Mention>): List<ProfileLink> {
        return filterValidMentions(text, mentions).run { MentionUtils.toProfileLinks(this) }
    }
}
