/*
 * Parcelable search-gallery settings: tab id, query, title and content id, plus optional content
 * type and sort that default to null.
 */
package mobi.garlavel.explore2.ui.fragment.search.gallery

import kotlinx.parcelize.Parcelize

import mobi.garlavel.gallery.explore.ExploreItemParams

/**
 * The query and title also go to ExploreItemParams, with 0 as its third argument.
 */
@Parcelize
data class ExploreTwoSearchGalleryParameters(val tabId: Int,
                                             val query: String,
                                             val title: String,
                                             val contentId: String,
                                             val contentType: String? = null,
                                             val sort: String? = null
) : ExploreItemParams(query, title, 0)
