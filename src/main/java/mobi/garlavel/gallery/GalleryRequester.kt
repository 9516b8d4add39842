package mobi.garlavel.gallery

import co.`milavia`.bricks.subscribe.Subscriber
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

/**
 * Loads a gallery's feed pages. Directions: 0 the first page (with the loader shown), 1 the next
 * page, -1 the previous page, 2 a refresh of everything after the current item.
 */
interface GalleryRequester<T, F : Subscriber> {

    fun requestFeed(direction: Int)

    fun requestFeed(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<T, F>)

    fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<T, F>)

    fun createHandler(direction: Int): GarlaVelRestCallback<T, F>
}
