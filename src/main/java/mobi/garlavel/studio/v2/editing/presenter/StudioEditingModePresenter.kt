package mobi.garlavel.studio.v2.editing.presenter

import mobi.garlavel.arch.view.Presenter

/**
 * A presenter of one editing mode (crop, caption, trim, pause, sound) on the editing screen.
 */
interface StudioEditingModePresenter : Presenter {

    /**
     * True when the mode consumed the back press (for example by leaving the mode).
     */
    fun back(): Boolean
}
