/*
 * Models the rows that show ways to earn coins as a sealed family. Each subtype fixes its own
 * string resources for title, subtitle and button, and passes only the multiplier and counters to
 * the base class. Rows compare equal by subtype, except that watch-ad rows also compare progress
 * and loading state.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.StringRes
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R

/**
 * A null buttonTextRes means the row has no button label; DaysInRow is the one subtype here that
 * passes null.
 */
sealed class EarnWayItem(
    val multiplier: String,
    val primaryTextItem: TextItem,
    val secondaryTextItem: TextItem?,
    @StringRes val buttonTextRes: Int?,
    val isLoading: Boolean
) : ListItem {

    /**
     * The subtitle depends on isLimitReached. When the limit is reached it shows the come-back
     * text. Otherwise it shows a state string formatted with watchCount and limit, such as 3 and
     * 5. limit is used only for that text and is not kept as a property.
     */
    class WatchAd(
        multiplier: String,
        val watchCount: String,
        limit: String,
        isLimitReached: Boolean,
        isLoading: Boolean
    ) : EarnWayItem(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_watch_ad),
        secondaryTextItem =
        if (isLimitReached) TextItem(R.string.shop_come_back_watch_ad)
        else TextItem(R.string.shop_watch_ad_state, watchCount, limit),
        buttonTextRes = R.string.shop_watch,
        isLoading = isLoading
    )

    class MakeVideo(
        multiplier: String,
        perViews: String
    ) : EarnWayItem(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_make_video),
        secondaryTextItem = TextItem(R.string.shop_per_views, perViews),
        buttonTextRes = R.string.shop_post,
        isLoading = false
    )

    class InviteFriend(
        multiplier: String
    ) : EarnWayItem(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_invite_friend),
        secondaryTextItem = null,
        buttonTextRes = R.string.shop_invite,
        isLoading = false
    )

    class DaysInRow(
        multiplier: String
    ) : EarnWayItem(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_open_app),
        secondaryTextItem = null,
        buttonTextRes = null,
        isLoading = false
    )

    /**
     * Compares only the subtype, plus watchCount and isLoading for WatchAd. Multiplier, limit and
     * text items are ignored, and a different subtype or any other type yields false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this is WatchAd && other is WatchAd -> {
                watchCount == other.watchCount && isLoading == other.isLoading
            }
            this is MakeVideo && other is MakeVideo -> true
            this is InviteFriend && other is InviteFriend -> true
            this is DaysInRow && other is DaysInRow -> true
            else -> false
        }
    }
}
