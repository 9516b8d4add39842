/*
 * Builds the folder list adapter by registering one view type with its layout, its view holder
 * constructor and the injected item binder. The file also declares the holder whose four views
 * that binder fills.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory

class StorageFoldersAdapterFactory @Inject constructor(
    private val storageFoldersItemViewBinder: StorageFoldersItemViewBinder
) {

    /**
     * Root, thumbnail, name and count views are resolved by id from
     * view_studio_storage_folder_item.
     */
    class StorageFoldersViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val clStorageFoldersRoot: ConstraintLayout by bindView(R.id.clStorageFoldersRoot)
        val ivFolderThumb: ImageView by bindView(R.id.ivFolderThumb)
        val tvFolderName: TextView by bindView(R.id.tvFolderName)
        val tvFolderItemsCount: TextView by bindView(R.id.tvFolderItemsCount)
    }

    fun createAdapter(): StorageFoldersAdapter {
        // Only VIEW_TYPE_STORAGE_FOLDER_ITEM is defined, matching the only view type
        // StorageFoldersAdapter creates. The binder is passed as a property reference, so every
        // row gets the same injected binder.
        val factory = ViewBinderAdapterDeclarativeFactory {
            define(
                viewType = StorageFoldersAdapter.VIEW_TYPE_STORAGE_FOLDER_ITEM,
                view = view(R.layout.view_studio_storage_folder_item),
                viewHolder = ::StorageFoldersViewHolder,
                viewBinder = ::storageFoldersItemViewBinder
            )
        }
        return StorageFoldersAdapter(factory)
    }
}
