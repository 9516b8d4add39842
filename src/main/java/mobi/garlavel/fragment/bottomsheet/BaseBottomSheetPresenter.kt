/*
 * Drives a bottom sheet built on SlidingUpPanelLayout. attach inflates the caller's content layout
 * into the sheet's stub, posts a panel expansion and forwards a collapse to dismissCallback.
 * detach cancels any pending expansion and disposes the holder. The content layout id travels in a
 * Bundle written by fillArgs.
 */
package mobi.garlavel.fragment.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.LayoutRes
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope

/**
 * Show bottom sheet from any place by putting pieces of code below<br/>
 *
 * Implement [BaseBottomSheetFragment], override [getContentViewId]<br/>
 *
 * Create instance of [BaseBottomSheetFragment] inside parent fragment<br/>
 */
@FragmentScope
class BaseBottomSheetPresenter @Inject constructor() : Presenter {
    private var viewHolder: BaseBottomSheetViewHolder? = null
    var dismissCallback: (() -> Unit)? = null

    /**
     * Expanding the sliding panel is posted from [attach].
     */
    private val handler = Handler()
    /**
     * Posted rather than run directly, so the panel expands on a later message-loop pass, after
     * attach has returned.
     */
    private val expandRunnable = Runnable {
        expandPanel()
    }

    companion object {

        private const val LAYOUT_ID_KEY = "mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter.LAYOUT_ID"

        fun fillArgs(args: Bundle = Bundle(), @LayoutRes contentLayoutRes: Int) = args.apply {
            putInt(LAYOUT_ID_KEY, contentLayoutRes)
        }
    }

    private fun inflateContent(holder: BaseBottomSheetViewHolder, @LayoutRes contentLayoutRes: Int) {
        // A missing key reads as 0, which leaves the stub uninflated.
        if (contentLayoutRes == 0) return
        holder.baseBottomSheetContent.apply {
            layoutResource = contentLayoutRes
            inflate()
        }
    }

    override fun attach(view: View, args: Bundle) {
        BaseBottomSheetViewHolder(view).also {
            inflateContent(it, args.getInt(LAYOUT_ID_KEY, 0))
            it.slidingCollapsed = {
                dismissCallback?.invoke()
            }

            handler.post(expandRunnable)
            viewHolder = it
        }
    }

    override fun detach() {
        // Removing the pending runnable stops expandPanel from running after detach; if it ran
        // anyway, the null holder would make it do nothing.
        handler.removeCallbacks(expandRunnable)
        viewHolder?.dispose()
        viewHolder = null
    }

    private fun expandPanel() {
        viewHolder?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    fun collapse() {
        // Reaching COLLAPSED fires the holder's slidingCollapsed callback, which in turn invokes
        // dismissCallback.
        viewHolder?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }
}
