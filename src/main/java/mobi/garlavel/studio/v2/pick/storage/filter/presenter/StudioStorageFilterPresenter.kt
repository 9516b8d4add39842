/*
 * Controls a row of four filter tabs (all, pictures, videos, GIFs) over storage content. On attach
 * every tab is hidden, then the tabs are either wired at once or only after an activity result
 * arrives for the storage permission request code. Once wired, tab clicks are mapped to
 * StorageFilter values and sent to the shared StudioStorageViewModel. The view model's current
 * filter index then comes back to restyle the tabs, so the highlight follows the view model rather
 * than the click itself. All subscriptions are registered through addDisposable.
 */
package mobi.garlavel.studio.v2.pick.storage.filter.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.pick.storage.filter.model.StorageFilter
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter

/**
 * Shows the storage filter tabs. The tab row is visible only when the library criterion is
 * enabled, or after a successful result for request STORAGE_PERMISSION_REQUEST_CODE.
 */
class StudioStorageFilterPresenter @Inject constructor(
    private val studioCriterion: StudioCriterion,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>
) : DefaultViewPresenter<StudioStorageFilterPresenter.StudioStorageFilterViewHolder>() {

    /**
     * Tabs start GONE, so on the permission path nothing can be clicked until bindFilterChoice
     * makes them visible. The library criterion is read once per attach, so a later change to it
     * has no effect until the next attach.
     */
    override fun StudioStorageFilterViewHolder.attachInternal(args: Bundle) {
        tvFilterAll.visibility = View.GONE
        tvFilterPictures.visibility = View.GONE
        tvFilterVideos.visibility = View.GONE
        tvFilterGifs.visibility = View.GONE
        if (studioCriterion.isLibraryEnabled) {
            bindFilterChoice(this)
        } else {
            bindPermissionState(this)
        }
    }

    override fun createViewHolder(view: View) = StudioStorageFilterViewHolder(view)

    /**
     * Only RESULT_OK results for request code STORAGE_PERMISSION_REQUEST_CODE reveal the row. Other
     * codes and cancelled results are dropped. The subscription ends on detach.
     */
    private fun bindPermissionState(holder: StudioStorageFilterViewHolder) {
        ViewUtils.setVisibility(holder.llFilter, false)
        rxActivityResultManager
            .observeResult(StudioStorageContentTilesPresenter.STORAGE_PERMISSION_REQUEST_CODE)
            .filter { it.resultCode == Activity.RESULT_OK }
            .subscribe {
                // bind the filter choice once a successful result arrives
                bindFilterChoice(holder)
            }.let(::addDisposable)
    }

    /**
     * Reveals the container and the tabs, then opens two streams: clicks go to the view model, and
     * the view model's filter comes back to the highlight. Each call adds a fresh pair of
     * subscriptions; it is reached only from attach or from the result callback.
     */
    private fun bindFilterChoice(holder: StudioStorageFilterViewHolder) {
        ViewUtils.setVisibility(holder.llFilter, true)
        holder.tvFilterAll.visibility = View.VISIBLE
        holder.tvFilterPictures.visibility = View.VISIBLE
        holder.tvFilterVideos.visibility = View.VISIBLE
        holder.tvFilterGifs.visibility = View.VISIBLE
        /** user filter choice */
        Observable
            .mergeArray(
                holder.tvFilterAll.clicks().map { StorageFilter.ALL },
                holder.tvFilterPictures.clicks().map { StorageFilter.PICTURE },
                holder.tvFilterVideos.clicks().map { StorageFilter.VIDEO },
                holder.tvFilterGifs.clicks().map { StorageFilter.GIF },
            )
            .subscribe { newFilter ->
                storageViewModel.setFilter(newFilter)
            }.let(::addDisposable)
        /** update filter choice */
        storageViewModel
            .currentFilterChanges
            .subscribe { filterIndex ->
                // the emitted index is the position in [StorageFilter] values
                val filter = StorageFilter.values()[filterIndex]
                // filterIndex indexes StorageFilter.values(), so an index outside that range
                // throws before any highlighting happens.
                highlightFilter(holder, filter)
            }.let(::addDisposable)
    }

    /**
     * Styles the tab for the given filter as selected and every other tab as unselected. For
     * VIDEO, tvFilterVideos gets the underline background and the selected text style, while the
     * other three lose their background and get the unselected style.
     */
    private fun highlightFilter(holder: StudioStorageFilterViewHolder, filter: StorageFilter) {
        val filterView = holder.getFilterView(filter)
        // select picked value :)
        filterView.setBackgroundResource(R.drawable.yellow_underline_background)
        filterView.setTextAppearance(R.style.TextAppearance_GarlaVel_14_16_b_y)
        // reset unpicked values
        listOf(
            holder.tvFilterAll,
            holder.tvFilterPictures,
            holder.tvFilterVideos,
            holder.tvFilterGifs
        ).filterNot { it == filterView }
            .forEach {
                // Clearing the background removes the underline this tab got when it was last
                // selected; comparing against filterView leaves out exactly the one selected tab.
                it.background = null
                it.setTextAppearance(R.style.TextAppearance_GarlaVel_14_16_b_white_40)
            }
    }

    /**
     * The when is an expression over the enum, so a new StorageFilter constant will not compile
     * until it gets a tab here.
     */
    private fun StudioStorageFilterViewHolder.getFilterView(filter: StorageFilter) =
        when (filter) {
            StorageFilter.ALL -> tvFilterAll
            StorageFilter.PICTURE -> tvFilterPictures
            StorageFilter.VIDEO -> tvFilterVideos
            StorageFilter.GIF -> tvFilterGifs
        }

    /**
     * Holds the row container and the four tab views looked up by id, with disposable handling
     * delegated to DefaultDisposableViewHolder.
     */
    class StudioStorageFilterViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

        val llFilter by bindView<LinearLayout>(R.id.llFilter)
        val tvFilterAll by bindView<TextView>(R.id.tvFilterAll)
        val tvFilterPictures by bindView<TextView>(R.id.tvFilterPictures)
        val tvFilterVideos by bindView<TextView>(R.id.tvFilterVideos)
        val tvFilterGifs by bindView<TextView>(R.id.tvFilterGifs)
    }

    /**
     * Dagger's Lazy creates the view model on the first get and returns that same instance
     * afterwards, so it is not built until a tab is wired.
     */
    private val storageViewModel
        get() = studioStorageViewModel.get()
}
