package mobi.garlavel.explore2.ui.element.content.fragment.grid

import kotlinx.parcelize.Parcelize
import mobi.garlavel.gallery.explore.ExploreItemParams

/**
 * The compilation an explore compilation screen shows. The title and the share link may come later,
 * with the compilation's first page.
 */
@Parcelize
data class ExploreTwoCompilationParameters(
    val compilationId: String,
    val title: String? = null,
    val shareUrl: String? = null
) : ExploreItemParams(compilationId, title, 0)
