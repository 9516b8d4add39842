package mobi.garlavel.gallery.items.controllers

import android.view.View
import mobi.garlavel.gallery_new.items.controllers.NewGarlaVelLoaderViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Cuts very long content to the page height with a way to open it in full.
 */
interface LongContentCutPresenter {

    fun attach(rootView: View, content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>)

    fun isNeedContentCollapse(content: GarlaVel): Boolean

    fun contentViewCollapse(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>)

    fun contentViewExpanded(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>)

    fun updateContentState(content: GarlaVel?, controller: NewGarlaVelLoaderViewController<*>)
}
