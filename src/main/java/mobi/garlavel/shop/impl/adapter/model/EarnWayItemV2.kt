/*
 * Describes earn-coins rows whose sealed subtypes fix their own resources. MakeVideo and
 * InviteFriend share the get-coins button, and DaysInRow has none. Ad rows are a separate nested
 * data class rather than a subtype, so they cannot appear in an EarnWayItemV2 list.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.StringRes
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R

sealed class EarnWayItemV2(
    val multiplier: String,
    val primaryTextItem: TextItem,
    val secondaryTextItem: TextItem?,
    @StringRes val buttonTextRes: Int?,
    val isLoading: Boolean
) : ListItem {

    /**
     * This is its own ListItem rather than a subclass of EarnWayItemV2. Its generated data-class
     * equality covers multiplier, state and isLoading, and isLoading defaults to false.
     */
    data class AdItem(
        val multiplier: String,
        val state: State,
        val isLoading: Boolean = false,
    ) : ListItem {

        /**
         * Each constant pairs with an integer code in declaration order, from 0 to 2.
         */
        enum class State(val state: Int) {
            CLAIM(0),
            RECEIVED(1),
            LOCKED(2)
        }
    }

    class MakeVideo(
        multiplier: String,
        perViews: String
    ) : EarnWayItemV2(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_make_video),
        secondaryTextItem = TextItem(R.string.shop_per_views, perViews),
        buttonTextRes = R.string.shop_get_coins,
        isLoading = false
    )

    class InviteFriend(
        multiplier: String
    ) : EarnWayItemV2(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_invite_friend),
        secondaryTextItem = TextItem(R.string.shop_each_friend),
        buttonTextRes = R.string.shop_get_coins,
        isLoading = false
    )

    class DaysInRow(
        multiplier: String
    ) : EarnWayItemV2(
        multiplier = multiplier,
        primaryTextItem = TextItem(R.string.shop_open_app),
        secondaryTextItem = TextItem(R.string.shop_every_day),
        buttonTextRes = null,
        isLoading = false
    )

    /**
     * Two rows are equal only when they are the same subtype. Multiplier and texts are not
     * compared, so any two rows of one subtype match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this is MakeVideo && other is MakeVideo -> true
            this is InviteFriend && other is InviteFriend -> true
            this is DaysInRow && other is DaysInRow -> true
            else -> false
        }
    }
}
