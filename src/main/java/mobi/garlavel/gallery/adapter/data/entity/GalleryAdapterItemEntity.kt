package mobi.garlavel.gallery.adapter.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Room row keyed by id. Every other column is nullable and defaults to null, so only id is
 * required.
 */
@Entity
data class GalleryAdapterItemEntity(
    @PrimaryKey
    var id: Long,
    var type: String? = null,
    var contentId: String? = null,
    var extraType: String? = null,
    var extraElementType: String? = null,
    var featuredShowedAt: Long? = null,
    var adPosition: Int? = null,
    var isSmiled: Boolean? = null,
    var isUnsmiled: Boolean? = null,
    var report: String? = null,
    var reportType: String? = null
) {
    /**
     * Room builds rows through the full constructor; the mapper starts from the id alone.
     */
    @Ignore
    constructor(id: Long) : this(id, null)
}
