package mobi.garlavel.studio.v2.editing.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point of the trim bar; -1 means not set yet. [isNeedToSeek] asks the player to seek there.
 */
@Parcelize
data class TrimTime(
    val timeMillis: Long = -1L,
    val invalidate: Boolean = false
) : Parcelable {
    val isNeedToSeek: Boolean
        get() = invalidate
}
