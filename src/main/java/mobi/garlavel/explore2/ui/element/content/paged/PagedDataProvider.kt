package mobi.garlavel.explore2.ui.element.content.paged

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * An explore element shown as a paged list: its first items and where its next page starts (null
 * when there is none).
 */
interface PagedDataProvider<T> : DelegateAdapterItem {

    val pagedItems: List<T>

    val nextPage: String?
}
