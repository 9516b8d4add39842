package mobi.garlavel.gallery.items.recycleview.factory.args

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery_new.items.controllers.NewGarlaVelContentViewController

/**
 * Puts a content item's id into its page's args; the page reads the content from the gallery's
 * content data by that id.
 */
@GalleryScope
class GarlaVelViewArgsFactory @Inject constructor(
    private val data: GalleryContentData
) {

    fun createArgs(item: GalleryAdapterContentItem, args: Bundle): Bundle {
        args.putString(NewGarlaVelContentViewController.ARG_CONTENT_ID, item.contentId)
        return args
    }
}
