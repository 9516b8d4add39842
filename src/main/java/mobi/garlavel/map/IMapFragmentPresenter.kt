package mobi.garlavel.map

import android.os.Bundle
import android.view.View

/**
 * The presenter of the map screen: bound to the screen's view between attach and detach; saveState
 * keeps the camera and the objects on the map for the next opening.
 */
interface IMapFragmentPresenter {

    fun attach(view: View, args: Bundle)

    fun detach()

    fun saveState()
}
