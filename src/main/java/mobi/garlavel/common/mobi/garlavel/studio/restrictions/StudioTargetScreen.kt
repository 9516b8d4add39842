/*
 * Parcelable enum of studio target screens, with STUDIO its only value.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StudioTargetScreen : Parcelable {
    STUDIO
}
