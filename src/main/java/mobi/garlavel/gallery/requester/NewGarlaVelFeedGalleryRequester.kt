package mobi.garlavel.gallery.requester

import mobi.garlavel.gallery.NewDefaultGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.callbacks.NewFeedCallbackGarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

/**
 * Requests content feeds for a gallery; each screen supplies the REST call in sendFeedRequest.
 * Results go back to the gallery fragment with the direction of the request.
 */
abstract class NewGarlaVelFeedGalleryRequester(
    galleryFragment: NewGalleryFragment
) : NewDefaultGalleryRequester<GarlaVelFeed>(galleryFragment) {

    override fun createHandler(direction: Int): GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> =
        NewFeedCallbackGarlaVel(direction)
}
