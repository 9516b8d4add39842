package mobi.garlavel.gallery.unreadprogress.ui.tutorial

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import mobi.garlavel.R
import mobi.garlavel.gallery.tutorials.highlight.HighlightTutorialController
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * Points out the unread counter as the user goes through the featured feed: after the pages in
 * [unreadIndices] the counter is highlighted with what it counts, after the pages in
 * [tutorialIndices] with how it empties. The gallery is frozen while a step is shown; the listener
 * hears when the last step is passed.
 */
class UnreadsTutorialController(
    context: Context,
    private val galleryUXStateController: GalleryUXStateController,
    private val unreadIndices: List<Int>,
    private val tutorialIndices: List<Int>,
    private val tutorialPassedListener: HighlightTutorialController.TutorialPassedListener,
    bitmapPool: BitmapPool,
    private val unreadCounterViewController: IUnreadContentCounterViewController
) : IUnreadsTutorialController {

    private val highlightController = HighlightTutorialController(context, bitmapPool)
    private val hints = context.resources
    private var parent: ViewGroup? = null
    private var pagesPassed = 0

    override fun attach(parent: ViewGroup) {
        this.parent = parent
    }

    override fun detach() {
        hideStep()
        parent = null
    }

    override fun saveState(outState: Bundle) {
        outState.putInt(PAGES_PASSED_KEY, pagesPassed)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        pagesPassed = savedInstanceState?.getInt(PAGES_PASSED_KEY, pagesPassed) ?: pagesPassed
    }

    override fun onGalleryPagePassed() {
        pagesPassed++
        when (pagesPassed) {
            in unreadIndices -> showStep(R.string.unreads_tutorial_counter, isLast = false)
            in tutorialIndices -> showStep(R.string.unreads_tutorial_read, isLast = pagesPassed >= tutorialIndices.maxOrNull() ?: 0)
        }
    }

    private fun showStep(hintRes: Int, isLast: Boolean) {
        val parent = parent ?: return
        if (highlightController.isShown) return
        galleryUXStateController.freeze()
        highlightController.show(parent, unreadCounterViewController.getCounterView(), hints.getString(hintRes)) {
            galleryUXStateController.unfreeze()
            if (isLast) tutorialPassedListener.onTutorialPassed()
        }
    }

    private fun hideStep() {
        if (!highlightController.isShown) return
        highlightController.hide()
        galleryUXStateController.unfreeze()
    }

    private companion object {
        const val PAGES_PASSED_KEY = "mobi.garlavel.gallery.unreadprogress.ui.tutorial.UnreadsTutorialController.PAGES_PASSED"
    }
}
