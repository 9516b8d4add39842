/*
 * Swaps native ad rows that have scrolled well above the visible area for the stream manager's
 * stub ad, and returns the ads it displaced. positionForBeginningReplacement is a cursor shared
 * across calls. Each call scans only from the cursor up to the first visible position minus
 * skipBeforeRemove, then moves the cursor past the last replaced ad. clearLastReplacedPosition
 * sets the cursor back to 0. adapterHelper must be set first; otherwise the visible position reads
 * as -1 and nothing is replaced.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import com.common.interfaces.DoubleAdBaseItem
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem

internal class AdsCleaner(
    private val skipBeforeRemove: Int,
    private val nativeAdsStreamManager: NativeAdsStreamManager,
    private val keepOnlyOneAd: Boolean = false
) {
    var positionForBeginningReplacement = 0
    var adapterHelper: AdPlacerAdapterHelper<*>? = null

    private fun getTargetItems() = adapterHelper?.targetItemsSource ?: emptyList<Any>()

    fun replaceAdWithFakeItem(recyclerView: RecyclerView, showedAd: MutableList<DoubleAdBaseItem?>): List<DoubleAdBaseItem?> {
        val adapterHelper = adapterHelper
        // With the first visible item at 12 and skipBeforeRemove 3, this is 9, so only items 0 to
        // 8 can be cleaned.
        val positionForCleaning = (adapterHelper?.findFirstVisibleItemPosition() ?: -1) - skipBeforeRemove
        // Work is done only when the cleaning point lies past the cursor and the cursor is still
        // inside the list.
        if (positionForCleaning <= positionForBeginningReplacement ||
            positionForBeginningReplacement >= getTargetItems().size
        ) {
            return emptyList()
        }
        if (positionForBeginningReplacement < 0) {
            positionForBeginningReplacement = 0
        }
        if (positionForCleaning > getTargetItems().size) {
            SoftAssert.fail("PositionForCleaning is bigger than original list")
            return emptyList()
        }

        val listFromCleaningPosition = getTargetItems().subList(positionForBeginningReplacement, positionForCleaning)
        val adsForDelete = listFromCleaningPosition.filterIsInstance(NativeAdRecyclerItem::class.java)
        val fakeAdIndexes = ArrayList<Int>()
        val result = ArrayList<DoubleAdBaseItem?>(adsForDelete.size)

        adsForDelete.forEach { item ->
            val nativeAdStub = nativeAdsStreamManager.nativeAdStub ?: return emptyList()
            val indexOfItem = getTargetItems().indexOf(item)
            // set returns the element it overwrote, so the result collects the displaced ads in
            // list order.
            result.add(showedAd.set(item.adRecyclerPosition, nativeAdStub))
            fakeAdIndexes.add(indexOfItem)
            // Moves the cursor past this ad so later calls do not scan it again.
            positionForBeginningReplacement = indexOfItem + 1
        }
        // the helper is read again when the posted runnable runs
        recyclerView.post { fakeAdIndexes.forEach { this.adapterHelper?.notifyItemChanged(it) } }

        return result
    }

    fun clearLastReplacedPosition() {
        positionForBeginningReplacement = 0
    }
}
