package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import javax.inject.Inject
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Shows the thumb plainly while the content loads: no blur, nothing forced.
 */
class NewDefaultThumbDecorator @Inject constructor() : NewThumbDecorator {

    override fun attach(thumbViewController: NewThumbViewController, content: GarlaVel) {}

    override fun detach() {}
}
