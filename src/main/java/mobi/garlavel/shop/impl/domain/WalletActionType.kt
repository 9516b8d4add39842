/*
 * Parcelable set of six wallet action kinds, used by WalletAction and WalletTransaction.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WalletActionType : Parcelable {
    DAILY_USAGE,
    VIDEO_VIEWS,
    WATCH_AD,
    INVITE_FRIENDS,
    PURCHASE,
    CREATION;
}
