package mobi.garlavel.gallery_new.bottom.utils

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel

/**
 * Stand-in content for pages that are not content (ads, extra items) but show the bottom panel;
 * one per page id, kept for the life of the gallery.
 */
@GalleryScope
class FakeContentProvider @Inject constructor() {

    private val fakeContents = HashMap<Long, GarlaVel>()

    fun getFakeContent(id: Long): GarlaVel = fakeContents.getOrPut(id) {
        GarlaVel().apply { this.id = id.toString() }
    }
}
