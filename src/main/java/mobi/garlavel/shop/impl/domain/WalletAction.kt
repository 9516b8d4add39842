/*
 * Parcelable wallet action with a type, multiplier, optional value, limit and divider, and a
 * loading flag.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletAction(
    val type : WalletActionType,
    val multiplier : Int,
    val value : Int?,
    val limit : Int?,
    val divider: Int?,
    val isLoading : Boolean = false
) : Parcelable
