/*
 * Shows explore search results for one tab in a paged gallery. Every setting comes from itemParams
 * read as ExploreTwoSearchGalleryParameters: the query is the tracking value, the title goes on
 * the toolbar, and all fields go into each search request. createIntent packs those parameters
 * into an intent for the search gallery type, and newInstance only attaches a Bundle as arguments.
 */
package mobi.garlavel.explore2.ui.fragment.search.gallery

import android.content.Intent
import android.os.Bundle

import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.extension.toExploreTwoIntent
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.explore2.ui.fragment.search.gallery.handler.NewExploreTwoSearchGarlaVelFeedCallback
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.NewDefaultGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class NewExploreTwoSearchGalleryFragment : NewExploreTwoGalleryFragment() {

    override fun getFromParam(): String = "from_param_unknown"

    override fun getTrackingCategory(): String = "explore_memes"

    override fun getTrackingValue(): String = getParameters().query

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
            super.getDefaultToolbarDecoration().title(getParameters().title)

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> =
            object : NewDefaultGalleryRequester<ActiveTab>(this) {
                override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<ActiveTab, NewGalleryFragment>) {
                    // Each page request carries the prev and next cursors and the limit given by
                    // the requester, plus every stored filter. contentType and sort are passed
                    // through even when null.
                    GarlaVelRestRequest.ExploreTwo.performSearchByTab(this@NewExploreTwoSearchGalleryFragment, feedTaskTag, getParameters().tabId,
                            getParameters().query, getParameters().contentId, limit, prev, next, getParameters().contentType, getParameters().sort, handler)
                }

                // A fresh callback is made for each request direction.
                override fun createHandler(requestDirection: Int): GarlaVelRestCallback<ActiveTab, NewGalleryFragment> =
                        NewExploreTwoSearchGarlaVelFeedCallback(requestDirection)
            }

    /**
     * This is an unchecked cast that throws if itemParams is null or of another type. The fragment
     * must therefore be opened with these parameters, which createIntent supplies.
     */
    private fun getParameters() = itemParams as ExploreTwoSearchGalleryParameters

    companion object {
        fun createIntent(tabId: Int, query: String, title: String, contentId: String, contentType: String?, sort: String?) =
                Intent().toExploreTwoIntent(Gallery.NonMenuType.TYPE_EXPLORE_TWO_SEARCH_GALLERY,
                        ExploreTwoSearchGalleryParameters(tabId, query, title, contentId, contentType, sort))

        fun newInstance(args: Bundle?): NewExploreTwoSearchGalleryFragment {
            return NewExploreTwoSearchGalleryFragment().apply {
                arguments = args
            }
        }
    }
}
