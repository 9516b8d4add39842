package mobi.garlavel.gallery_new.items.controllers.poster

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter
import mobi.garlavel.gallery.items.controllers.poster.sliced.SlicedPosterImagePresenter

/**
 * Gives a poster page a new presenter for its decoded image; every poster image is drawn in
 * slices, so long images keep their full resolution.
 */
class PosterImageProvider @Inject constructor(
    private val presenterProvider: Provider<SlicedPosterImagePresenter>
) {

    fun get(image: Any): PosterImagePresenter = presenterProvider.get()
}
