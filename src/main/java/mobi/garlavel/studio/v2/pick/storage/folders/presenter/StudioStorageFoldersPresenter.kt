/*
 * Shows the storage folders list and keeps it in step with the shared storage view model. The
 * RecyclerView gets one adapter, created once per presenter. The presenter subscribes to the
 * folder list and pushes each emission into the adapter. It also subscribes to the
 * folder-choice-mode flag and shows the list only while that mode is on. The fragment-aware attach
 * attaches the adapter before the base attach, and detach releases it after the base detach.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.presenter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.pick.storage.folders.adapter.StorageFoldersAdapterFactory
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

class StudioStorageFoldersPresenter
@Inject constructor(
        private val studioStorageViewModelLazy: Lazy<StudioStorageViewModel>,
        adapterFactory: StorageFoldersAdapterFactory
) : DefaultViewPresenter<StudioStorageFoldersPresenter.StudioStorageFoldersViewHolder>() {

    // Built once in the constructor, so the same adapter is reused across every attach and detach
    // cycle.
    private val foldersAdapter = adapterFactory.createAdapter()

    private fun observeFolders() {
        storageViewModel.storageFoldersChanges
                .subscribe { folders -> foldersAdapter.showFolders(folders) }
                .let(::addDisposable)
    }

    private fun observeFolderChoiceMode(viewHolder: StudioStorageFoldersViewHolder) {
        // Visibility follows the flag directly: true shows the list and false hides it.
        storageViewModel.isInFolderChoiceModeChanges
                .subscribe { isInChoiceMode -> ViewUtils.setViewVisibility(viewHolder.rvStorageFoldersList, isInChoiceMode) }
                .let(::addDisposable)
    }

    // The adapter is attached to the fragment first, so it is ready before the base attach binds
    // the view and its subscriptions.
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle()) {
        foldersAdapter.attach(fragment)

        super.attach(view, args)
    }

    // Mirrors attach in reverse: the base presenter detaches first, then the adapter is released
    // from the fragment.
    override fun detach() {
        super.detach()

        foldersAdapter.detach()
    }

    override fun StudioStorageFoldersViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        with(viewHolder.rvStorageFoldersList) {
            // The list's own size does not depend on its contents, so RecyclerView can skip
            // relayout of the list itself when the adapter data changes.
            setHasFixedSize(true)
            adapter = foldersAdapter
        }

        observeFolders()
        observeFolderChoiceMode(viewHolder)
    }

    override fun createViewHolder(view: View): StudioStorageFoldersViewHolder = StudioStorageFoldersViewHolder(view)

    // Goes through dagger Lazy on each access. Lazy returns the same instance after its first get,
    // so the view model is created only when a subscription first needs it.
    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModelLazy.get()

    class StudioStorageFoldersViewHolder(view: View) :
            DisposableViewHolder by DefaultDisposableViewHolder(view) {

        val rvStorageFoldersList: RecyclerView by bindView(R.id.rvStorageFoldersList)
    }
}
