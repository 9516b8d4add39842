package mobi.garlavel.gallery.items.controllers

/**
 * The three layers of a loading gallery item: progress, content and error. Progress and error may
 * appear after a delay.
 */
interface GarlaVelLoaderStateView {

    fun setContentVisibility(visible: Boolean)

    fun setErrorVisibility(visible: Boolean, delay: Long = 0L)

    fun setProgressVisibility(visible: Boolean, delay: Long = 0L)
}
