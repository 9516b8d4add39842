/*
 * Builds the adapter for the picker's storage tiles from four view types: permission prompt, media
 * item, progress and empty state. Each define pairs a view-type number with a layout, a view
 * holder constructor and one of the injected binders. The nested holders expose that layout's
 * child views by id for their binders.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.view.progress.DelayedProgressBar

class StorageContentAdapterFactory @Inject constructor(
        private val storageContentPermissionViewBinder: StorageContentPermissionViewBinder,
        private val storageContentItemViewBinder: StorageContentItemViewBinder,
        private val storageContentProgressViewBinder: StorageContentProgressViewBinder,
        private val storageContentEmptyViewBinder: StorageContentEmptyViewBinder
) {

    fun createAdapter(): StorageContentTilesAdapter {
        // The numbers 1 to 4 passed to define are the view-type ids, each tied to its own layout,
        // holder and binder, so they must stay distinct.
        val adapterFactory = ViewBinderAdapterDeclarativeFactory {
            // The permission tile needs no child views, so it uses the base holder directly
            // instead of a nested subclass.
            define(
                1,
                view(R.layout.view_studio_storage_content_permission),
                ::NewBaseControllerViewHolder,
                ::storageContentPermissionViewBinder
            )
            define(
                2,
                view(R.layout.view_studio_storage_content_item),
                ::StorageContentItemViewHolder,
                ::storageContentItemViewBinder
            )
            define(
                3,
                view(R.layout.view_studio_storage_content_progress),
                ::StorageContentProgressViewHolder,
                ::storageContentProgressViewBinder
            )
            define(
                4,
                view(R.layout.view_studio_storage_content_empty),
                ::StorageContentEmptyViewHolder,
                ::storageContentEmptyViewBinder
            )
        }
        // Each call builds a new factory and adapter, and the binders are shared between all
        // adapters made by this instance.
        return StorageContentTilesAdapter(adapterFactory)
    }

    /**
     * Holder for a media tile, giving the item binder the thumbnail, the type icon and the
     * duration text.
     */
    class StorageContentItemViewHolder constructor(view: View) : NewBaseControllerViewHolder(view) {

        val clStorageContentRoot: ConstraintLayout by bindView(R.id.clStorageContentRoot)
        val ivStorageContentThumb: ImageView by bindView(R.id.ivStorageContentThumb)
        val ivStorageContentType: ImageView by bindView(R.id.ivStorageContentType)
        val tvStorageContentDuration: TextView by bindView(R.id.tvStorageContentDuration)

    }

    /**
     * Holder for the loading tile, wrapping the DelayedProgressBar in its root frame.
     */
    class StorageContentProgressViewHolder constructor(view: View) : NewBaseControllerViewHolder(view) {

        val flProgressRoot: FrameLayout by bindView(R.id.flProgressRoot)
        val dpbProgress: DelayedProgressBar by bindView(R.id.dpbProgress)

    }

    /**
     * Holder for the empty-state tile, with its root and the tvEmodji text view.
     */
    class StorageContentEmptyViewHolder constructor(view: View) : NewBaseControllerViewHolder(view) {

        val clEmptyRoot: ConstraintLayout by bindView(R.id.clEmptyRoot)
        val tvEmodji: TextView by bindView(R.id.tvEmodji)

    }

}
