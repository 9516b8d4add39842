/*
 * Parcelable gallery parameters that add a contentId to ExploreItemParams; compilationId and title
 * are also passed to the base constructor.
 */
package mobi.garlavel.explore2.ui.element.content.fragment.content

import kotlinx.parcelize.Parcelize
import mobi.garlavel.gallery.explore.ExploreItemParams

@Parcelize
data class ExploreTwoGalleryParameters(
    val compilationId: String,
    val contentId: String,
    val title: String
) : ExploreItemParams(compilationId, title, 0)
