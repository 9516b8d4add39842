package mobi.garlavel.gallery.state.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row of a saved gallery, keyed by the gallery's save id. The adapter items and the contents
 * are stored in their own tables; this row keeps their ids in order (comma-separated), the feed's
 * paging as JSON and where the pager stood.
 */
@Entity
data class GalleryStateEntity(
    @PrimaryKey
    val id: String,
    val itemIds: String,
    val contentIds: String,
    val pagingJson: String?,
    val currentPosition: Int,
    val currentPositionNoAd: Int,
    val leftDataBorder: Int,
    val nativeAd: Boolean
)
