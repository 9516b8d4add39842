/*
 * Models the action rows of a list. Each subclass fills the shared constructor fields with its own
 * text resources, optional secondary text, button text or icons, and a loading flag. The texts are
 * built once from the constructor arguments, so they are fixed for each instance. Equality goes by
 * subclass and at most one chosen field, not by all fields.
 */
package mobi.garlavel.challenges.impl.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.common.adapterdelegates.ListItem

sealed class ActionItem(
    val primaryTextItem: TextItem,
    val secondaryTextItem: TextItem? = null,
    @StringRes val buttonTextRes: Int? = null,
    @DrawableRes val primaryIconRes: Int? = null,
    @DrawableRes val buttonIconRes: Int? = null,
    val isLoading: Boolean = false
) : ListItem {

    /**
     * Two items are equal only when they are the same subclass, and then at most one field
     * decides. For example, two InviteFriend items with multipliers 2 and 3 but the same isLoading
     * compare equal. A MakeVideo or PastWinners equals any other item of its own kind.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this is WatchAd && other is WatchAd -> watchCount == other.watchCount
            this is InviteFriend && other is InviteFriend -> isLoading == other.isLoading
            this is MakeVideo && other is MakeVideo -> true
            this is DaysInRow && other is DaysInRow -> daysInRow == other.daysInRow
            this is PastWinners && other is PastWinners -> true
            else -> false
        }
    }

    class WatchAd(
        multiplier: Int,
        val watchCount: Int,
        watchLimit: Int,
        val isLimitReached: Boolean
    ) : ActionItem(
        primaryTextItem = TextItem(R.string.challenge_watch_ad, multiplier),
        secondaryTextItem = if (isLimitReached) {
            /**
             * When isLimitReached is true, the count and limit are not shown at all. The flag is
             * passed in, not derived from watchCount and watchLimit.
             */
            TextItem(R.string.challenge_come_back_later)
        } else {
            TextItem(R.string.challenge_ad_count, watchCount, watchLimit)
        },
        buttonTextRes = R.string.challenge_watch_action
    )

    class InviteFriend(
        multiplier: Int,
        isLoading: Boolean
    ) : ActionItem(
        primaryTextItem = TextItem(R.string.challenge_invite_friend, multiplier),
        buttonTextRes = R.string.challenge_invite_action,
        isLoading = isLoading
    )

    class MakeVideo(
        multiplier: Int
    ) : ActionItem(
        primaryTextItem = TextItem(R.string.challenge_make_video, multiplier),
        secondaryTextItem = TextItem(R.string.challenge_per_views),
        buttonTextRes = R.string.studio_publish_post
    )

    class DaysInRow(
        multiplier: Int,
        val daysInRow: Int
    ) : ActionItem(
        primaryTextItem = TextItem(R.string.challenge_daily_open, multiplier),
        secondaryTextItem = TextItem(R.string.challenge_days_in_row, daysInRow),
        primaryIconRes = R.drawable.ic_logo
    )

    class PastWinners : ActionItem(
        primaryTextItem = TextItem(R.string.challenge_past_winners),
        primaryIconRes = R.drawable.ic_past_winners,
        buttonIconRes = R.drawable.ic_arrow_past_winners,
    )
}
