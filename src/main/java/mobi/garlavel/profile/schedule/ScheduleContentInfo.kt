/*
 * Carries a piece of content's scheduling details (publish time, visibility, tags, URLs, optional
 * ban deadline and coordinates) as a Parcelable, so it can be passed as an Intent extra.
 */
package mobi.garlavel.profile.schedule

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import kotlinx.parcelize.Parcelize

@Parcelize
@DontObfuscate
data class ScheduleContentInfo(
    val contentId: String,
    val mimeType: String,
    val publishAtSec: Long,
    val description: String?,
    val visibility: String,
    val tags: List<String> = emptyList(),
    val thumbUrl: String?,
    val url: String,
    val copyrightUrl: String? = null,
    val copyrightLogoUrl: String? = null,
    val banUntilDateSec: Long? = null,
    val trackbackUrl: String? = null,
    val lat: Double? = null,
    val lon: Double? = null
) : Parcelable
