/*
 * Shows storage media as a grid of tiles in a RecyclerView. On attach it sets up the list, then
 * either subscribes to the current folder's contents at once or first shows a progress placeholder
 * and waits for an OK activity result for the permission request code. Scroll position is kept in
 * the tiles view model across detach and attach, and is restored after the next list arrives.
 * Callers attach with the fragment overload, so the adapter gets the fragment before the base
 * attach runs; detach undoes this in reverse.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentAdapterFactory
import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel
import mobi.garlavel.view.GridMarginDecorator

class StudioStorageContentTilesPresenter @Inject constructor(
    private val studioCriterion: StudioCriterion,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>,
    private val studioStorageTilesViewModel: Lazy<StudioStorageTilesViewModel>,
    context: Context,
    adapterFactory: StorageContentAdapterFactory
) : DefaultViewPresenter<StudioStorageContentTilesPresenter.StudioStorageContentTilesViewHolder>() {

    /**
     * One adapter is created per presenter and reused on every attach; detachInternal clears it
     * from the list so the old view does not keep holding it.
     */
    private val contentAdapter = adapterFactory.createAdapter()
    private val gridMarginDecorator = GridMarginDecorator(context, R.dimen.dp_2, R.dimen.dp_2)

    /**
     * The Lazy is resolved on each access, so the view model is only obtained when media is bound
     * or scroll state is saved.
     */
    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModel.get()

    private val tilesViewModel: StudioStorageTilesViewModel
        get() = studioStorageTilesViewModel.get()

    override fun createViewHolder(view: View) = StudioStorageContentTilesViewHolder(view)

    override fun StudioStorageContentTilesViewHolder.attachInternal(args: Bundle) {
        rvStorageContentList.apply {
            addItemDecoration(gridMarginDecorator)
            setHasFixedSize(true)
            adapter = contentAdapter
        }
        // With the library enabled, media loads at once; otherwise nothing loads until the
        // permission result arrives.
        if (studioCriterion.isLibraryEnabled) {
            bindStorageMedia(this)
        } else {
            bindPermissionState(this)
        }
    }

    override fun StudioStorageContentTilesViewHolder.detachInternal() {
        // The position is saved before the adapter is removed, because bindStorageMedia reads it
        // back after the next list is shown.
        tilesViewModel.scrollState = rvStorageContentList.layoutManager?.onSaveInstanceState()
        rvStorageContentList.adapter = null
    }

    /**
     * The adapter is attached to the fragment first, then the base attach runs with the view and
     * args.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle()) {
        contentAdapter.attach(fragment)
        super.attach(view, args)
    }

    /**
     * The base detach runs first, and the adapter lets go of the fragment last, the reverse of
     * attach.
     */
    override fun detach() {
        super.detach()
        contentAdapter.detach()
    }

    private fun bindPermissionState(holder: StudioStorageContentTilesViewHolder) {
        // An empty list with progress stays shown while the permission result is pending.
        contentAdapter.showContent(null, true)
        // Only RESULT_OK for this request code starts loading; any other result leaves the
        // placeholder. The subscription is added to the presenter's disposables.
        rxActivityResultManager.observeResult(STORAGE_PERMISSION_REQUEST_CODE)
            .filter { it.resultCode == Activity.RESULT_OK }
            .subscribe { bindStorageMedia(holder) }
            .let(::addDisposable)
    }

    private fun bindStorageMedia(holder: StudioStorageContentTilesViewHolder) {
        // The progress placeholder is shown on subscribe and replaced by the first list emitted.
        storageViewModel.storageInFolderChanges
            .doOnSubscribe { contentAdapter.showContent(null, showProgress = true) }
            .subscribe { list ->
                contentAdapter.showContent(list)
                // A saved position is restored once and then cleared, so later emissions reset to
                // the top. For example, after rotation the first list keeps the old position, and
                // the next folder change scrolls to item 0.
                tilesViewModel.scrollState?.let { scrollState ->
                    holder.rvStorageContentList.layoutManager?.onRestoreInstanceState(scrollState)
                    tilesViewModel.scrollState = null
                } ?: run {
                    holder.rvStorageContentList.scrollToPosition(0)
                }
            }
            .let(::addDisposable)
    }

    class StudioStorageContentTilesViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val rvStorageContentList: RecyclerView by bindView(R.id.rvStorageContentList)
    }

    companion object {
        /**
         * Activity results are matched against this code, so the permission request must be
         * started with the same value.
         */
        const val STORAGE_PERMISSION_REQUEST_CODE = 8372
    }
}
