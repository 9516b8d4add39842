package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.NativeAdRenderer
import com.miteza.view.MiteZaView
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder

/**
 * View holder that is responsible for ad binding logic.
 * Resolves ad view through the renderer and adds it to the provided viewgroup.
 * [adContainerId] is indicating for us that ad view was initialized or not
 */
internal class NativeAdViewHolder(
        override val adViewType: Int,
        override val nativeViewGroup: ViewGroup,
        override var renderer: NativeAdRenderer<*>
) : RecyclerViewBaseHolder<(adContainer: ViewGroup, adView: View) -> Unit>(nativeViewGroup), AdViewHolder {

    /**
     * Starts at -1 so the first bind asks the renderer for a new ad view.
     */
    override var adContainerId: Int = -1

    override fun pauseRender() {
        // Hides only the first MiteZaView found under itemView. Does nothing if there is none.
        ViewUtils.findViewWithClass(MiteZaView::class.java, itemView)?.visibility = View.GONE
    }

    override fun resumeRender() {
        ViewUtils.findViewWithClass(MiteZaView::class.java, itemView)?.visibility = View.VISIBLE
    }

    override fun unbind() {
        // Removes the ad view on unbind, so a recycled holder builds a new one for its next item.
        super.unbind()
        clear()
    }

    override fun bind(item: (adContainer: ViewGroup, adView: View) -> Unit, position: Int) {
        // Position is unused. The item is the bind action and goes to the AdViewHolder default.
        super<AdViewHolder>.bind(item)
    }

    override fun bind(action: (adContainer: ViewGroup, adView: View) -> Unit) {
        super<AdViewHolder>.bind(action)
    }

    override fun clear() {
        super<AdViewHolder>.clear()
    }
}
