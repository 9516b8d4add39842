/*
 * Binds the placeholder tile shown when storage has no media, stretching its root across every
 * column of the staggered grid and showing a new random emoji each time the tile is bound.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.util.GarlaVelUtils

class StorageContentEmptyViewBinder @Inject constructor() :
    ViewBinder<StorageContentAdapterFactory.StorageContentEmptyViewHolder, Unit> {

    override fun bindData(viewHolder: StorageContentAdapterFactory.StorageContentEmptyViewHolder, data: Unit) {
        viewHolder.clEmptyRoot.layoutParams = StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            isFullSpan = true
        }
        viewHolder.tvEmodji.text = GarlaVelUtils.getRandomEmoji()
    }
}
