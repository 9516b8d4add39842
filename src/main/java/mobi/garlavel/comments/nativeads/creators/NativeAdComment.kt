package mobi.garlavel.comments.nativeads.creators

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem
import mobi.garlavel.rest.content.Comment

/**
 * The place of a native ad among the comments.
 */
class NativeAdComment(private var adPosition: Int) : Comment(), NativeAdRecyclerItem {

    override fun getAdRecyclerPosition(): Int = adPosition

    override fun setAdRecyclerPosition(position: Int) {
        adPosition = position
    }
}
