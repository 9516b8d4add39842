package mobi.garlavel.gallery.items.recycleview

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * The gallery pager's central position, kept by the scroll controller and read by the pager and
 * the holders.
 */
@GalleryScope
class CurrentPositionPagerProvider @Inject constructor() {

    var centralPosition: Int = 0
}
