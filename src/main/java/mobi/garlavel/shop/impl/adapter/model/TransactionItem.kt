/*
 * Sealed hierarchy of transaction list rows. Each subclass fixes its own icon, title and note, and
 * passes id and cost through unchanged. The note is built from the subclass's count or name.
 * Equality compares the id plus that subclass-specific value, so cost is ignored.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R

sealed class TransactionItem(
    val id: String,
    @param:DrawableRes val icon: Int,
    @param:StringRes val titleRes: Int,
    val note: Note,
    val cost: String,
) : ListItem {

    /**
     * Equal only when ids match, both sides are the same subclass, and that subclass's
     * distinguishing field matches. For example, Views("1","5","10") equals Views("1","5","99")
     * despite the different cost. It never equals a FriendsInvited with id "1", because mixed
     * subclasses fall to false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TransactionItem) {
            return false
        }

        @Suppress("ComplexCondition")
        return id == other.id &&
                when {
                    this is Views && other is Views -> viewsCount == other.viewsCount
                    this is FriendsInvited && other is FriendsInvited -> friendsCount == other.friendsCount
                    this is AdsWatched && other is AdsWatched -> adsCount == other.adsCount
                    // These two have no extra field, so a matching id and subclass is enough.
                    this is DailyActivity && other is DailyActivity -> true
                    this is WelcomeBonus && other is WelcomeBonus -> true
                    this is Purchase && other is Purchase -> purchaseName == other.purchaseName
                    else -> false
                }
    }

    /**
     * viewsCount is a String fed into a formatted-string note, while the other counted types take
     * an Int and use plural notes.
     */
    class Views(id: String, val viewsCount: String, cost: String) : TransactionItem(
        id,
        R.drawable.ic_shop_views,
        R.string.shop_views_reward,
        Note.FormattedStringNote(R.string.shop_views_count, viewsCount),
        cost
    )

    class FriendsInvited(id: String, val friendsCount: Int, cost: String) : TransactionItem(
        id,
        R.drawable.ic_shop_friends,
        R.string.shop_friends_invited,
        Note.PluralNote(R.plurals.shop_friends_plurals, friendsCount),
        cost
    )

    class AdsWatched(id: String, val adsCount: Int, cost: String) : TransactionItem(
        id,
        R.drawable.ic_shop_ads,
        R.string.shop_ads_watched,
        Note.PluralNote(R.plurals.shop_ads_plurals, adsCount),
        cost
    )

    class DailyActivity(id: String, cost: String) : TransactionItem(
        id,
        R.drawable.ic_shop_daily_join,
        R.string.shop_activity_reward,
        Note.StringNote(R.string.shop_daily_activity),
        cost
    )

    /**
     * Shares DailyActivity's icon and title; only the note's string resource differs.
     */
    class WelcomeBonus(id: String, cost: String) : TransactionItem(
        id,
        R.drawable.ic_shop_daily_join,
        R.string.shop_activity_reward,
        Note.StringNote(R.string.shop_welcome_bonus),
        cost
    )

    /**
     * The note is built from the purchase name alone, and that name also decides equality.
     */
    class Purchase(id: String, cost: String, val purchaseName: String) : TransactionItem(
        id,
        R.drawable.ic_shop_purchase,
        R.string.shop_purchase,
        Note.OnlyValueNote(purchaseName),
        cost
    )
}
