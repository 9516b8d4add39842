/*
 * Connects a PaginationController to the gallery list inside a host view. The controller's load
 * requests go to callbacks supplied by the caller, and the manager answers its questions about
 * loader position and loading state. attach must run first: it stores the callbacks, binds the
 * views, builds the controller with the threshold from settings and shifts the bottom spinner's
 * margin. detach clears all of this again. Between those two calls, setLoadMore and
 * setLoadMoreFromStart set the controller's flag for their end, and while settings.showLoadingView
 * is on they also show or hide that end's spinner and loading decoration.
 */
package mobi.garlavel.gallery_new.pagination

import android.content.Context
import android.view.View
import androidx.appcompat.widget.GalleryRecyclerView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery_new.pagination.decoration.LoadingItemDecoration
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.view.progress.DelayedProgressBar

class GalleryPaginationManager @Inject constructor(
    private val context: Context,
    private val settings: PaginationSettings,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : Manager {

    /**
     * Null before attach and after detach; every public method goes through ?. so it leaves the
     * controller alone outside that window.
     */
    private var paginationController: PaginationController? = null
    private var loadingViews: PaginationViews? = null
    private var onLoadMore: JavaCompatFunction? = null
    private var onLoadMoreFromStart: JavaCompatFunction? = null
    /**
     * Both isLoading and isLoadingFromStart read this one predicate, so the controller sees the
     * same loading state at both ends.
     */
    private var isLoading: (() -> Boolean)? = null
    /**
     * Each decoration is built once per manager and reused across attach and detach cycles; the
     * top one gets true and the bottom one gets false.
     */
    private val topLoadingDecoration by fastLazy { LoadingItemDecoration(context, true) }
    private val bottomLoadingDecoration by fastLazy { LoadingItemDecoration(context, false) }

    fun attach(
        view: View,
        onLoadMore: JavaCompatFunction,
        onLoadMoreFromStart: JavaCompatFunction,
        isLoading: () -> Boolean
    ) {
        this.onLoadMore = onLoadMore
        this.onLoadMoreFromStart = onLoadMoreFromStart
        this.isLoading = isLoading
        // The root must contain recycler_view, because attach dereferences it with !! below.
        loadingViews = PaginationViews(view)
        val positionProvider =
            object : Pagination.PositionProvider {
                override fun getLoaderPositionFromStart() = 0

                // The loader sits one past the last item, so 20 items give position 20; with no
                // adapter the interface default is used.
                override fun getLoaderPosition(): Int =
                    loadingViews?.recyclerView?.adapter?.itemCount ?: super.getLoaderPosition()
            }
        val statusProvider =
            object : Pagination.StatusProvider {
                override fun isLoading(): Boolean {
                    return this@GalleryPaginationManager.isLoading?.invoke() ?: false
                }

                override fun isLoadingFromStart(): Boolean {
                    return this@GalleryPaginationManager.isLoading?.invoke() ?: false
                }
            }
        paginationController = PaginationController(
            positionProvider,
            statusProvider,
            object : Pagination.Callback {
                override fun onLoadMore() {
                    this@GalleryPaginationManager.onLoadMore?.invoke()
                }

                override fun onLoadMoreFromStart() {
                    this@GalleryPaginationManager.onLoadMoreFromStart?.invoke()
                }
            }
        )
        paginationController?.setThreshold(settings.threshold)
        paginationController?.attach(loadingViews!!.recyclerView)
        adjustLoadingMargin()
    }

    private fun adjustLoadingMargin() {
        // The actionbar height is added to whatever bottom margin the spinner already has, and
        // only when the vertical barrel feed is enabled.
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            val bottomLoadingView = loadingViews?.view?.findViewById<DelayedProgressBar>(R.id.dpbBottomLoadingView)
            bottomLoadingView?.let {
                // This cast throws unless the spinner's parent is a CoordinatorLayout.
                val lp = (it.layoutParams as CoordinatorLayout.LayoutParams)
                lp.setMargins(
                    lp.leftMargin,
                    lp.topMargin,
                    lp.rightMargin,
                    lp.bottomMargin + context.resources.getDimensionPixelSize(R.dimen.actionbar_size)
                )
                it.layoutParams = lp
            }
        }
    }

    fun detach() {
        // Spinners and decorations are cleared while loadingViews is still bound; once it is
        // nulled below, these updates can no longer reach the list.
        updateTopLoading(false)
        updateBottomLoading(false)
        paginationController?.detach()
        paginationController = null
        loadingViews?.dispose()
        loadingViews = null
        onLoadMore = null
        onLoadMoreFromStart = null
        isLoading = null
    }

    fun reset() {
        updateTopLoading(false)
        updateBottomLoading(false)
        paginationController?.notifyReset()
    }

    fun setLoadMore(loadMore: Boolean) {
        updateBottomLoading(loadMore)
        paginationController?.setLoadMore(loadMore)
    }

    fun setLoadMoreFromStart(loadMore: Boolean) {
        updateTopLoading(loadMore)
        paginationController?.setLoadMoreFromStart(loadMore)
    }

    fun requestPaging() {
        paginationController?.notifyPaginationChanged()
    }

    /**
     * When showLoadingView is off nothing visual changes, but setLoadMore still forwards its flag
     * to the controller.
     */
    private fun updateBottomLoading(needAdd: Boolean) {
        if (!settings.showLoadingView) {
            return
        }
        if (needAdd) {
            addDecoration(bottomLoadingDecoration)
            // It is set to INVISIBLE rather than VISIBLE because BottomPagingLoadingViewBehaviour
            // skips GONE views and decides on its own when to reveal this one.
            loadingViews?.bottomLoadingView?.visibility = View.INVISIBLE
        } else {
            loadingViews?.bottomLoadingView?.visibility = View.GONE
            removeDecoration(bottomLoadingDecoration)
        }
    }

    private fun updateTopLoading(needAdd: Boolean) {
        if (!settings.showLoadingView) {
            return
        }
        if (needAdd) {
            addDecoration(topLoadingDecoration)
            loadingViews?.topLoadingView?.visibility = View.INVISIBLE
        } else {
            loadingViews?.topLoadingView?.visibility = View.GONE
            removeDecoration(topLoadingDecoration)
        }
    }

    /**
     * The check keeps each decoration attached at most once, so repeated setLoadMore(true) calls
     * do not stack the extra spacing.
     */
    private fun addDecoration(decoration: RecyclerView.ItemDecoration) {
        loadingViews?.recyclerView?.let {
            if (!it.hasDecoration(decoration)) {
                it.addItemDecoration(decoration)
            }
        }
    }

    private fun removeDecoration(decoration: RecyclerView.ItemDecoration) {
        loadingViews?.recyclerView?.let {
            if (it.hasDecoration(decoration)) {
                it.removeItemDecoration(decoration)
            }
        }
    }

    interface JavaCompatFunction {
        fun invoke()
    }

    /**
     * Looks up the list and both spinners by id under the given root, and hands dispose on to
     * DefaultDisposableViewHolder.
     */
    private class PaginationViews(view: View) : DisposableViewHolder {
        private val holder = DefaultDisposableViewHolder(view)
        val recyclerView by bindView<GalleryRecyclerView>(R.id.recycler_view)
        val topLoadingView by bindView<DelayedProgressBar>(R.id.dpbTopLoadingView)
        val bottomLoadingView by bindView<DelayedProgressBar>(R.id.dpbBottomLoadingView)

        override val view: View
            get() = holder.view

        override fun dispose() = holder.dispose()
    }
}
