package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Decides how a content page's thumb is shown (plain, blurred, kept over the content).
 */
interface NewThumbDecorator {

    fun attach(thumbViewController: NewThumbViewController, content: GarlaVel)

    fun detach()
}
