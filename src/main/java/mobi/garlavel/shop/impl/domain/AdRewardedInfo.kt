/*
 * Wraps an optional response id, null by default, as a Parcelable value.
 */
package mobi.garlavel.shop.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdRewardedInfo(val responseId: String? = null) : Parcelable
