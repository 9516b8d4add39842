/*
 * Bundles wallet data and its loading and error status into one Parcelable state value.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults describe an empty, unauthorized wallet: zero balance, no actions, no welcome bonus,
 * stale limits.
 */
@Parcelize
data class AggregatedWallet(
        val isLoading: Boolean = false,
        val error: Throwable? = null,
        val balance: Long = 0,
        val actions: Map<WalletActionType, WalletAction> = emptyMap(),
        val isLimitsUpToDate: Boolean = false,
        val welcomeBonus: Int? = null,
        val isNewDailyRewardPositions: Boolean = false,
        val isAuthorized: Boolean = false
) : Parcelable
