/*
 * Wraps the creator's blocked-state info so the whole object can be parcelled through @Parcelize.
 */
package mobi.garlavel.comments.models

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import kotlinx.parcelize.Parcelize

@Parcelize
@DontObfuscate
data class ContentSource(
    val creator: UserBlockedInfo
) : Parcelable
