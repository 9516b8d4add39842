package mobi.garlavel.studio.v2.main.model

import com.google.android.gms.maps.model.LatLng
import mobi.garlavel.studio.publish.categories.entity.ContentCategory

/**
 * What goes to publishing: the prepared media and the post options. A scheduled time of null or
 * -1 means no schedule.
 */
data class StudioPublishContent(
    val content: StudioMediaContent,
    val tags: List<String> = emptyList(),
    val location: LatLng? = null,
    val isForSubscribersOnly: Boolean = false,
    val scheduledPostDateTimeSec: Long? = null,
    val description: String? = null,
    val categories: List<ContentCategory> = emptyList()
)
