/*
 * A LongContentCutPresenter that does nothing. isNeedContentCollapse always answers false, and
 * attach and the view-state calls leave the view and the controller untouched.
 */
package mobi.garlavel.gallery.items.controllers

import android.view.View
import mobi.garlavel.gallery_new.items.controllers.NewGarlaVelLoaderViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Used where long content is not cut: every content is shown expanded.
 */
class FakeLongContentCutPresenterImpl : LongContentCutPresenter {

    override fun attach(rootView: View, content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {}

    override fun isNeedContentCollapse(content: GarlaVel): Boolean = false

    override fun contentViewCollapse(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {}

    override fun contentViewExpanded(content: GarlaVel, controller: NewGarlaVelLoaderViewController<*>) {}

    /**
     * Null content is accepted and ignored, like any other content.
     */
    override fun updateContentState(content: GarlaVel?, controller: NewGarlaVelLoaderViewController<*>) {}
}
