/*
 * Maps server appeal status strings to display text and a colour resource; getStatusByValue treats
 * null or any unknown value as PENDING, so "approved" yields PENDING.
 */
package mobi.garlavel.bans.user

import androidx.annotation.ColorRes
import mobi.garlavel.R

enum class AppealStatus(val text: String, @ColorRes val color: Int) {
    PENDING("pending", R.color.yellow_85),
    DENIED("denied", R.color.red_85),
    ;

    companion object {

        const val KEY_PENDING = "pending"
        const val KEY_DENIED = "denied"

        fun getStatusByValue(value: String?): AppealStatus {
            return when (value) {
                KEY_PENDING -> PENDING
                KEY_DENIED -> DENIED
                else -> PENDING
            }
        }
    }
}
