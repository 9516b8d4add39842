/*
 * Fills one folder row with a Glide thumbnail, a capitalized name, a formatted item count and a
 * click that reports the folder's id and name to FolderChoiceInteractions. Glide calls and string
 * lookups go through a fragment stored by attachToFragment and cleared by detachFromFragment.
 * Binding and unbinding must therefore happen between those two calls.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.FragmentViewBinder
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder
import mobi.garlavel.studio.v2.pick.storage.main.interactions.FolderChoiceInteractions

class StorageFoldersItemViewBinder @Inject constructor(
    private val folderChoiceInteractions: FolderChoiceInteractions
) : FragmentViewBinder<StorageFoldersAdapterFactory.StorageFoldersViewHolder, StorageFolder> {

    /**
     * Null outside the attach window; the !! uses below throw NullPointerException if a row is
     * bound or unbound at that time.
     */
    private var fragment: Fragment? = null

    override fun bindData(viewHolder: StorageFoldersAdapterFactory.StorageFoldersViewHolder, data: StorageFolder) {
        with(viewHolder) {
            bindClick(clStorageFoldersRoot, data)
            bindThumb(ivFolderThumb, data)
            bindName(tvFolderName, data)
            bindItemsCount(tvFolderItemsCount, data)
        }
    }

    override fun unbindData(viewHolder: StorageFoldersAdapterFactory.StorageFoldersViewHolder) {
        with(viewHolder) {
            // Cancels any pending load and clears the image, so a recycled row does not show the
            // previous folder's thumbnail; the click listener is dropped for the same reason.
            Glide.with(fragment!!).clear(ivFolderThumb)
            clStorageFoldersRoot.setOnClickListener(null)
        }
    }

    private fun bindClick(view: View, folder: StorageFolder) {
        view.setOnClickListener { onFolderClick(folder, it) }
    }

    private fun onFolderClick(folder: StorageFolder, view: View) {
        folderChoiceInteractions.folderChosen(folder.id, folder.name)
    }

    private fun bindName(view: TextView, folder: StorageFolder) {
        // Only the first character changes, e.g. camera becomes Camera.
        view.text = folder.name.capitalize()
    }

    private fun bindThumb(view: ImageView, folder: StorageFolder) {
        Glide.with(fragment!!)
            .load(folder.previewContentUri)
            .into(view)
    }

    private fun bindItemsCount(view: TextView, folder: StorageFolder) {
        // The resource string is a format pattern filled with contentCount.
        view.text = String.format(fragment!!.requireContext().getString(R.string.studio_gallery_folders_items_count_text), folder.contentCount)
    }

    override fun attachToFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun detachFromFragment() {
        fragment = null
    }
}
