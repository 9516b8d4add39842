package mobi.garlavel.gallery_new.items.blur

import android.view.View
import javax.inject.Inject

/**
 * For content shown as it is: covers nothing.
 */
class NewFakeBlurItemController @Inject constructor() : NewBlurItemController {

    override fun attach(view: View) {}

    override fun detach() {}
}
