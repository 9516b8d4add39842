/*
 * Routes each bottom-panel button to the right handler for the page. A page with content uses the
 * content actions. A page whose adapter item is a native ad uses the ad actions. Content is
 * checked first, so a page that has both goes to the content actions. A page with neither does
 * nothing, and its smile calls return false.
 */
package mobi.garlavel.gallery_new.bottom.actions

import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.content.GalleryItemContainer

/**
 * The gallery panel's actions for the current page: content pages use the content actions,
 * native ad pages the ad actions; other pages do nothing.
 */
class GalleryBottomPanelActions @Inject constructor(
    private val contentActions: ContentBottomPanelActions,
    private val nativeAdActions: NativeAdItemBottomPanelActions
) : BottomPanelActions<GalleryItemContainer> {

    override fun makeSmile(data: GalleryItemContainer): Boolean {
        val content = data.content
        // The as? cast gives null for an adapter item of any other type, so such a page falls
        // through to the else branch.
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        // The order of the branches sets the priority: if content is not null, the ad item is
        // never consulted.
        return when {
            content != null -> contentActions.makeSmile(content)
            adItem != null -> nativeAdActions.makeSmile(adItem)
            else -> false
        }
    }

    /**
     * Same dispatch as makeSmile. A page with neither content nor an ad item returns false.
     */
    override fun makeUnsmile(data: GalleryItemContainer): Boolean {
        val content = data.content
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        return when {
            content != null -> contentActions.makeUnsmile(content)
            adItem != null -> nativeAdActions.makeUnsmile(adItem)
            else -> false
        }
    }

    override fun openComments(data: GalleryItemContainer) {
        val content = data.content
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        // With no content and no ad item, no branch matches and nothing opens.
        when {
            content != null -> contentActions.openComments(content)
            adItem != null -> nativeAdActions.openComments(adItem)
        }
    }

    override fun openShare(data: GalleryItemContainer) {
        val content = data.content
        val adItem = data.adapterItem as? GalleryAdapterAdItem
        when {
            content != null -> contentActions.openShare(content)
            adItem != null -> nativeAdActions.openShare(adItem)
        }
    }
}
