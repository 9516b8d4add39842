/*
 * Binds the full-width loading tile: its root spans every grid column, and the progress indicator
 * is shown while bound. unbindData hides the indicator, so a recycled holder stays hidden until it
 * is bound again.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.arch.view.binder.ViewBinder

class StorageContentProgressViewBinder @Inject constructor() :
    ViewBinder<StorageContentAdapterFactory.StorageContentProgressViewHolder, Unit> {

    override fun bindData(viewHolder: StorageContentAdapterFactory.StorageContentProgressViewHolder, data: Unit) {
        viewHolder.flProgressRoot.layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            isFullSpan = true
        }
        ViewUtils.setViewVisibility(viewHolder.dpbProgress, true)
    }

    override fun unbindData(viewHolder: StorageContentAdapterFactory.StorageContentProgressViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.dpbProgress, false)
    }
}
