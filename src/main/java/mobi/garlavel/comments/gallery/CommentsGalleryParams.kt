package mobi.garlavel.comments.gallery

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the comments gallery shows: the contents linked in the comments of [parentId], starting at
 * [contentId] (the content whose link was tapped), around the comment [commentId] when known.
 */
@Parcelize
data class CommentsGalleryParams(
    val parentId: String,
    val contentId: String?,
    val commentId: String?
) : Parcelable {

    companion object {
        private const val PARAMS_KEY = "CommentsGalleryFragment.PARAMS_KEY"

        @JvmStatic
        fun toBundle(params: CommentsGalleryParams): Bundle = Bundle().apply {
            putParcelable(PARAMS_KEY, params)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle?): CommentsGalleryParams? = bundle?.getParcelable(PARAMS_KEY)
    }
}
