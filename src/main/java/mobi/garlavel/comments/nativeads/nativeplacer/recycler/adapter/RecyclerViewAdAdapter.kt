package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer

/**
 * A list adapter a native ads placer puts its ads into: the ads are items of the list (made by
 * the placer's model creator) inserted among the others.
 */
interface RecyclerViewAdAdapter<T> {

    fun attachNativeAdPlacer(nativeAdsPlacer: NativeAdsPlacer<T>)

    fun getItems(): List<T?>

    fun insertItem(pos: Int, item: T)

    fun notifyItemChanged(pos: Int)
}
