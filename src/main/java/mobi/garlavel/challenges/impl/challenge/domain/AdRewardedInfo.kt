/*
 * Parcelable holder for a rewarded ad's state, optionally carrying its response id.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdRewardedInfo(
    val responseId: String? = null
) : Parcelable
