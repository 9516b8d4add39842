/*
 * Fulfils the NativeAdsPlacer contract without effect, so a list can call it the same way as a
 * real placer. Every callback returns without doing anything, and every query reports that no ad
 * exists.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.interfaces.ICustomEventNative
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/**
 * The placer of a list without ads: it places nothing.
 */
class FakeNativeAdsPlacer<T> : NativeAdsPlacer<T> {

    override fun attachToFragment(fragment: Fragment) {}

    override fun detach() {}

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        newState: Int
    ) {}

    override fun onScrolled(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        dx: Int,
        dy: Int
    ) {}

    override fun nextRangeForAdPlacing(oldSize: Int, items: List<T>, isNewList: Boolean) {}

    override fun previousElementInserted(count: Int) {}

    override fun insertElementInPosition(position: Int) {}

    override fun stopLoadingAndClearAds() {}

    /**
     * Always 0, since nothing is ever inserted into the list.
     */
    override fun getAdCount(): Int = 0

    /**
     * Binding does nothing, so the holder is left exactly as it was.
     */
    override fun bindNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean) {}

    override fun bindDoubleNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean) {}

    /**
     * Null for any adPosition, as no ad is ever placed.
     */
    override fun getCustomEventNative(adPosition: Int): ICustomEventNative? = null

    /**
     * Both network adapters are null, as for a double native with nothing placed.
     */
    override fun getCustomEventNatives(adPosition: Int): Pair<ICustomEventNative?, ICustomEventNative?> = Pair(null, null)

    /**
     * Flings are ignored because there is no placing to pause.
     */
    override fun onFling(velocityX: Int, velocityY: Int) {}
}
