package mobi.garlavel.gallery.items.controllers.thumb.decorator

import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Changes how a content page's thumb is shown while attached, and undoes it on detach.
 */
interface ThumbDecorator {

    fun attach(thumbViewController: NewThumbViewController, content: GarlaVel)

    fun detach()
}
