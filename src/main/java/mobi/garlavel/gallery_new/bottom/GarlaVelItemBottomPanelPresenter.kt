package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View

/**
 * The bottom panel inside one content item, used where each item carries its own panel.
 */
interface GarlaVelItemBottomPanelPresenter {

    fun attach(view: View, args: Bundle)

    fun detach()
}
