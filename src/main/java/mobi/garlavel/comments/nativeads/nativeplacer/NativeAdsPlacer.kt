package mobi.garlavel.comments.nativeads.nativeplacer

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.interfaces.ICustomEventNative
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.FlingListener
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/**
 * Places native ads into a list of T while it scrolls. adPosition is the index of an ad among the
 * placed ads (0 the first one), adapterPosition its place in the adapter.
 */
interface NativeAdsPlacer<T> : FlingListener {

    /**
     * Starts loading ads for the fragment's screen.
     */
    fun attachToFragment(fragment: Fragment)

    /**
     * Stops loading and releases every ad; the placer may be attached again.
     */
    fun detach()

    fun onScrollStateChanged(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        newState: Int
    )

    fun onScrolled(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerViewAdAdapter<T>,
        dx: Int,
        dy: Int
    )

    /**
     * Items were added to the list: [count] of them from [oldSize] on. [isNewList] when they replace
     * the list (a reload), so the ads placed so far go.
     */
    fun nextRangeForAdPlacing(oldSize: Int, items: List<T>, isNewList: Boolean)

    /**
     * [count] items were put before the first one.
     */
    fun previousElementInserted(count: Int)

    /**
     * One item was put in at [position].
     */
    fun insertElementInPosition(position: Int)

    /**
     * Stops loading and forgets the placed ads, e.g. before the list shows another content.
     */
    fun stopLoadingAndClearAds()

    /**
     * How many ads are placed.
     */
    fun getAdCount(): Int

    fun bindNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean)

    fun bindDoubleNativeAd(holder: AdViewHolder, adapterPosition: Int, adPosition: Int, forceRebind: Boolean)

    /**
     * The network adapter of the (first) ad at [adPosition], or null when none is placed there.
     */
    fun getCustomEventNative(adPosition: Int): ICustomEventNative?

    /**
     * The network adapters of both ads of the double native at [adPosition].
     */
    fun getCustomEventNatives(adPosition: Int): Pair<ICustomEventNative?, ICustomEventNative?>
}
