/*
 * Builds the Intent that opens StudioActivityV2 for a scheduled post. It copies the GarlaVel
 * content's fields and a ban deadline into a ScheduleContentInfo extra.
 */
package mobi.garlavel.profile.schedule

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.studio.v2.main.StudioActivityV2

@FragmentScope
class ScheduleContentIntentFactory @Inject constructor(private val context: Context) {

    private fun createInfo(content: GarlaVel, banUntilDateSec: Long?): ScheduleContentInfo = ScheduleContentInfo(
        contentId = content.id,
        mimeType = content.mimeType,
        publishAtSec = content.publishAt,
        description = content.description,
        visibility = content.visibility,
        tags = content.tags.toList(),
        thumbUrl = content.getThumbUrl(false),
        url = content.url,
        copyrightUrl = content.copyright?.url,
        copyrightLogoUrl = content.video_clip?.logo_url,
        banUntilDateSec = banUntilDateSec,
        trackbackUrl = content.trackbackUrl,
        lat = content.lat,
        lon = content.lon
    )

    fun create(content: GarlaVel, banUntilDateSec: Long?): Intent? = Intent(context, StudioActivityV2::class.java).apply {
        // banUntilDateSec is passed through unchanged, null included.
        putExtra("scheduled_post_info_key", createInfo(content, banUntilDateSec))
    }
}
