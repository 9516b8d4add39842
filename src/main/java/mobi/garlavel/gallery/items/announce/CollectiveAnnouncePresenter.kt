/*
 * Drives the collective announce screen: it loads collective content through the repository, shows
 * progress, empty, error or a list of items, and lets the user retry or open the collective.
 * attach binds the adapter to the fragment before the base presenter attaches the view, and
 * attachInternal then subscribes the button clicks and a load stream. That stream loads once at
 * once and again on each retry tap. The nested view holder owns the views and switches which of
 * them are visible for each state.
 */
package mobi.garlavel.gallery.items.announce

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

class CollectiveAnnouncePresenter @Inject constructor(
    collectiveAnnounceAdapterFactory: CollectiveAnnounceAdapterFactory,
    private val collectiveInteractions: BaseElementCollectiveInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val collectiveRepository: CollectiveAnnounceRepository
) : DefaultViewPresenter<CollectiveAnnouncePresenter.CollectiveAnnounceViewHolder>() {

    /**
     * Built on first use, so each presenter instance gets one adapter from the factory and keeps
     * it across attach and detach.
     */
    private val collectiveAdapter: ElementCollectiveAdapter by lazy(collectiveAnnounceAdapterFactory::createAdapter)

    /**
     * The adapter is attached first so it is ready when the view is bound; args defaults to an
     * empty bundle, but attachInternal requires ID_KEY in it.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        collectiveAdapter.attach(fragment)
        super.attach(view, args)
    }

    /**
     * Runs in reverse order of attach: the base presenter detaches first, then the adapter is
     * released.
     */
    override fun detach() {
        super.detach()
        collectiveAdapter.detach()
    }

    override fun CollectiveAnnounceViewHolder.attachInternal(args: Bundle) {
        addDisposable(
            btnCollectiveButton
                .clicks()
                .subscribe {
                    onCollectiveClicked()
                }
        )

        srvItemList.adapter = collectiveAdapter
        // The !! throws if args lack ID_KEY, as with the default empty bundle; the id makes the
        // repository tag distinct per announce, e.g. id "42" gives
        // "CollectiveAnnouncePresenter_TAG_42".
        val id = args.getString(ID_KEY)!!
        val tag = "CollectiveAnnouncePresenter_TAG_$id"

        // The just(Unit) emission starts one load right away and each retry tap emits again;
        // switchMap disposes the running load, so only the latest load's results are rendered.
        addDisposable(
            Observable.merge(
                Observable.just(Unit),
                tryAgain.clicks()
            )
                .switchMap {
                    loadCollectiveContent(tag, this, it)
                }
                .subscribe {
                    renderResult(this, it)
                }
        )
    }

    override fun createViewHolder(view: View) = CollectiveAnnounceViewHolder(view)

    private fun onCollectiveClicked() {
        innerEventsTracker.trackIEOpenCollectiveTapped()
        collectiveInteractions.goToCollective(null)
    }

    /**
     * The unit parameter is unused and only matches the emitted value. Loading runs on the io
     * scheduler and results come back on the main thread; showProgress runs each time a new load
     * subscribes.
     */
    private fun loadCollectiveContent(
        tag: String,
        viewHolder: CollectiveAnnounceViewHolder,
        unit: Unit
    ) =
        collectiveRepository.getCollectiveContent(tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewHolder.showProgress()
            }

    /**
     * DATA carries a list: an empty one shows the empty report, otherwise the list is shown and
     * handed to the adapter. ERROR shows the retry state, and any other status fails an assertion.
     */
    private fun renderResult(viewHolder: CollectiveAnnounceViewHolder, result: RxResult<*>) {
        when (result.status) {
            RxStatus.DATA -> {
                if ((result.data as List<*>).isEmpty()) {
                    viewHolder.showEmpty()
                } else {
                    viewHolder.showContent()
                    collectiveAdapter.setContent(result.data as List<GarlaVel>)
                }
            }
            RxStatus.ERROR ->
                viewHolder.showError()
            else -> Assert.fail("unsupported result status = ${result.status}")
        }
    }

    /**
     * Binds the screen's views and switches their visibility per state; disposal and the root view
     * are delegated to a default holder built from the same view.
     */
    class CollectiveAnnounceViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val srvItemList by bindView<RecyclerView>(R.id.srvItemList)
        val tryAgain by bindView<View>(R.id.tryAgain)
        val btnCollectiveButton by bindView<Button>(R.id.btnCollectiveButton)
        private val reportEmoji by bindView<TextView>(R.id.reportEmodji)
        private val appBarLayout by bindView<AppBarLayout>(R.id.ablHeader)
        private val reportLayout by bindView<View>(R.id.reportLayout)
        private val additionalLayout by bindView<View>(R.id.additionalLayout)
        private val progressView by bindView<View>(R.id.progressView)
        private val reportText by bindView<TextView>(R.id.reportText)

        /**
         * Sets a random emoji once per holder and marks the list as fixed size. The cast requires
         * the app bar to sit in a CoordinatorLayout, and its behavior may be null, so header
         * dragging is blocked only when a behavior is present.
         */
        init {
            reportEmoji.text = GarlaVelUtils.getRandomEmoji()
            srvItemList.setHasFixedSize(true)
            val layoutParams = appBarLayout.layoutParams
            val behaviour = (layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
            // Keeps the header from being dragged by touch
            behaviour?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        }

        /**
         * Touches only the additional layout and the list, unlike the other states, which set both
         * their hidden and their shown views.
         */
        fun showContent() {
            ViewUtils.setViewVisibility(additionalLayout, false)
            ViewUtils.setViewVisibility(srvItemList, true)
        }

        fun showEmpty() {
            reportText.text = context.getString(R.string.announce_collective_empty_text)
            ViewUtils.setViewsVisibility(false, progressView, srvItemList, tryAgain)
            ViewUtils.setViewsVisibility(true, additionalLayout, reportLayout, reportEmoji, reportText)
        }

        /**
         * Shares the report layout with the empty state; only the text differs, and the retry
         * button is shown here in place of the emoji.
         */
        fun showError() {
            reportText.text = context.getString(R.string.error_webapps_general)
            ViewUtils.setViewsVisibility(false, progressView, srvItemList, reportEmoji)
            ViewUtils.setViewsVisibility(true, additionalLayout, reportLayout, reportText, tryAgain)
        }

        /**
         * Leaves the report text, emoji and retry button untouched, and hides the report layout
         * and list.
         */
        fun showProgress() {
            ViewUtils.setViewsVisibility(false, reportLayout, srvItemList)
            ViewUtils.setViewsVisibility(true, additionalLayout, progressView)
        }

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view get() = disposableHolder.view
    }

    companion object {
        /**
         * Key under which callers pass the announce id in the attach args.
         */
        const val ID_KEY = "mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter.ID_KEY"
    }
}
