/*
 * Parcelable record of one wallet transaction: id, action type, value, optional note and
 * timestamp.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransaction(
    val id : String,
    val actionType : WalletActionType,
    val value : Int,
    val note : String?,
    val timestamp : Long,
) : Parcelable
