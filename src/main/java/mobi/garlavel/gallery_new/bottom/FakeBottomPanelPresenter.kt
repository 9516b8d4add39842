package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View

/**
 * Used where a feed shows no bottom panel at that level: attaching and detaching do nothing.
 */
class FakeBottomPanelPresenter : GalleryBottomPanelPresenter, GarlaVelItemBottomPanelPresenter {

    override fun attach(view: View, args: Bundle) {}

    override fun detach() {}
}
