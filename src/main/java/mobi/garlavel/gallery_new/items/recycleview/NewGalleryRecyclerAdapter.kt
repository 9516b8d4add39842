/*
 * Mirrors each structural change of the item list in two places: RecyclerView through the matching
 * notify call, and GalleryItemsData through publishItems. Binding builds args for the position and
 * hands them with the holder to the attach controller. That controller also takes unbinds and
 * restored state. Live holders are found through the view holder store, which saveState walks and
 * updateReport queries.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.ReportItemType
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterReportItem
import mobi.garlavel.gallery.content.GalleryItemsData
import mobi.garlavel.gallery.items.base.GalleryItemHolder
import mobi.garlavel.gallery.items.controllers.report.ReportRefresher
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeProvider
import mobi.garlavel.gallery_new.items.recycleview.factory.args.NewGalleryItemArgsFactory
import mobi.garlavel.gallery_new.items.recycleview.factory.holder.NewGalleryItemHolderFactory
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * The gallery's list adapter. It keeps the adapter items (null where the pager limiter freed the
 * data), publishes every change to the gallery's items data, and leaves attaching and detaching
 * of the page controllers to the holders attach controller. At most one report item stands at
 * the end of the list.
 */
class NewGalleryRecyclerAdapter @Inject constructor(
    private val itemHolderFactory: NewGalleryItemHolderFactory,
    private val viewTypeProvider: GalleryViewTypeProvider,
    private val argsFactory: NewGalleryItemArgsFactory,
    private val holdersAttachController: NewGalleryHoldersAttachController,
    private val viewHolderStore: NewGalleryViewHolderStore,
    private val itemsData: GalleryItemsData
) : RecyclerView.Adapter<NewGalleryItemViewHolder>(), GalleryAdapter {

    /**
     * A null entry is a slot whose data was released. It keeps its position, reports NO_ID and the
     * UNKNOWN view type.
     */
    private val items = ArrayList<GalleryAdapterItem?>()
    /**
     * While true, restoreState skips handing saved state to the attach controller.
     */
    private var ignoreRestore = false
    private var nativeAdsPlacer: NativeAdsPlacer<GalleryAdapterItem>? = null

    override fun attachNativeAdPlacer(nativeAdsPlacer: NativeAdsPlacer<GalleryAdapterItem>) {
        this.nativeAdsPlacer = nativeAdsPlacer
    }

    override fun getItemCount(): Int = items.size

    override fun getCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position]?.id ?: RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int {
        // Freed slots get UNKNOWN without asking the provider about a null item.
        val item = items[position] ?: return GalleryItemViewType.UNKNOWN
        return viewTypeProvider.getItemViewType(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewGalleryItemViewHolder =
        itemHolderFactory.createHolder(viewType, parent)

    override fun onBindViewHolder(holder: NewGalleryItemViewHolder, position: Int) {
        // Args are built from the position at bind time, so they reflect the items list as it is
        // now.
        holdersAttachController.bindHolder(holder, position, argsFactory.createArgs(position))
    }

    override fun onViewRecycled(holder: NewGalleryItemViewHolder) {
        holdersAttachController.unbindHolder(holder)
    }

    /**
     * Unbinds exactly as onViewRecycled does. Returning true lets RecyclerView recycle the view
     * anyway.
     */
    override fun onFailedToRecycleView(holder: NewGalleryItemViewHolder): Boolean {
        holdersAttachController.unbindHolder(holder)
        return true
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes.
     */
    override fun getItems(): List<GalleryAdapterItem?> = items

    override fun getItemByPosition(pos: Int): GalleryItemHolder? = viewHolderStore.getItemByPosition(pos)

    override fun insertItem(pos: Int, item: GalleryAdapterItem) {
        items.add(pos, item)
        notifyItemInserted(pos)
        publishItems()
    }

    override fun insertExtraElementItem(pos: Int, item: GalleryAdapterExtraElementItem) {
        insertItem(pos, item)
    }

    override fun removeAt(pos: Int) {
        // Out-of-range positions are ignored instead of throwing.
        if (pos < 0 || pos >= items.size) {
            return
        }
        items.removeAt(pos)
        notifyItemRemoved(pos)
        publishItems()
    }

    /**
     * Removes every item from afterPos on, except items of the given type to preserve.
     */
    override fun clearAllItemsAt(afterPos: Int, reportExtraTypeToPreserve: String?) {
        if (afterPos < 0 || afterPos >= items.size) {
            return
        }
        // filter builds a new list, so the preserved items survive clearing the sub-list. Example:
        // 10 items, afterPos 6 and one preserved report at 9. Four items are removed at 6, then
        // the report is inserted back at 6, leaving 7 items.
        val kept = items.subList(afterPos, items.size).filter { it != null && it.type == reportExtraTypeToPreserve }
        val removedCount = items.size - afterPos
        items.subList(afterPos, items.size).clear()
        notifyItemRangeRemoved(afterPos, removedCount)
        if (kept.isNotEmpty()) {
            items.addAll(kept)
            notifyItemRangeInserted(afterPos, kept.size)
        }
        publishItems()
    }

    /**
     * Replaces everything; notifyDataSetChanged makes RecyclerView rebind all visible holders.
     */
    override fun update(nextItems: List<GalleryAdapterItem>) {
        items.clear()
        items.addAll(nextItems)
        notifyDataSetChanged()
        publishItems()
    }

    /**
     * Appends before the report item, if there is one, so that the report stays last.
     */
    override fun updateNext(nextItems: List<GalleryAdapterItem>) {
        // Example: 5 items with a report at 4. Inserting 3 puts them at 4 to 6, and the report
        // moves to 7.
        val insertPosition = if (hasReport()) items.size - 1 else items.size
        items.addAll(insertPosition, nextItems)
        notifyItemRangeInserted(insertPosition, nextItems.size)
        publishItems()
    }

    override fun updatePrev(prevItems: List<GalleryAdapterItem>) {
        // Prepending shifts every existing position by prevItems.size.
        items.addAll(0, prevItems)
        notifyItemRangeInserted(0, prevItems.size)
        publishItems()
    }

    /**
     * Only the last slot is checked, so a report anywhere else is not seen.
     */
    override fun hasReport(): Boolean = items.lastOrNull() is GalleryAdapterReportItem

    override fun updateReport(report: String, reportItemType: ReportItemType) {
        // Removal and insert each notify and publish on their own, so observers see two changes.
        if (hasReport()) {
            val position = items.size - 1
            removeAt(position)
        }
        // After the insert, the holder that the store has at the last position is updated
        // directly, if it is a ReportRefresher. This way a report already on screen changes its
        // text without waiting for a bind.
        insertItem(items.size, GalleryAdapterReportItem(report, reportItemType))
        (viewHolderStore.getItemByPosition(items.size - 1) as? ReportRefresher)?.refreshReport(report, reportItemType)
    }

    override fun removeReport() {
        if (hasReport()) {
            removeAt(items.size - 1)
        }
    }

    override fun setIgnoreRestore(ignoreRestore: Boolean) {
        this.ignoreRestore = ignoreRestore
    }

    override fun saveState(outState: Bundle) {
        // Only attached holders are saved, each under its gallery item id as a string key; holders
        // that are not attached store nothing.
        for (holder in viewHolderStore) {
            if (holder.isAttached()) {
                val state = Bundle()
                holder.saveState(state)
                outState.putBundle(holder.getGalleryItemId().toString(), state)
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (!ignoreRestore) {
            holdersAttachController.restore(savedInstanceState)
        }
    }

    override fun clearSavedAd() {
        for (position in items.indices) {
            if (items[position] is GalleryAdapterAdItem) {
                clearSavedAdAt(position)
            }
        }
    }

    /**
     * Frees an ad page behind the pager limit: its item is dropped, as the data of content pages
     * there is.
     */
    override fun clearSavedAdAt(adPosition: Int) {
        if (adPosition in items.indices && items[adPosition] is GalleryAdapterAdItem) {
            // Nulled in place rather than removed, so later positions do not shift and the slot
            // becomes UNKNOWN with NO_ID. No notify call is made here.
            items[adPosition] = null
            publishItems()
        }
    }

    /**
     * The pager limiter frees pages by position; the adapter holds nothing else to release.
     */
    override fun trimMemory(level: Int) {
    }

    override fun destroy() {
        // The native ads placer is only dropped; nothing is called on it.
        holdersAttachController.destroy()
        nativeAdsPlacer = null
    }

    private fun publishItems() {
        // Passes the items list itself, null slots included.
        itemsData.setItems(items)
    }
}
