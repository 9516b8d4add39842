package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import android.view.View
import android.view.ViewGroup
import com.common.interfaces.NativeAdRenderer

/**
 * View holder that is responsible for ad binding logic.
 * Resolves ad view through the renderer and adds it to the provided viewgroup.
 * [adContainerId] is indicating for us that ad view was initialized or not
 */
interface AdViewHolder {

    val adViewType: Int
    val nativeViewGroup: ViewGroup
    var renderer: NativeAdRenderer<*>
    var adContainerId: Int

    fun bind(action: (adContainer: ViewGroup, adView: View) -> Unit) {
        action.invoke(nativeViewGroup, resolveAdView())
    }

    fun clear() {
        val adContainerView: View? = nativeViewGroup.findViewById(adContainerId)
        // Removes only when the view is found. This does not request a new layout.
        nativeViewGroup.takeIf { adContainerView != null }?.removeViewInLayout(adContainerView)
        // Resetting to -1 makes the next bind create a fresh ad view.
        adContainerId = -1
    }

    fun pauseRender() {}

    fun resumeRender() {}

    private fun resolveAdView(): View {
        // -1 means no ad view has been added yet. The first bind creates one at index 0, and later
        // binds find that view again by its id.
        return if (adContainerId == -1) {
            renderer.createAdView(nativeViewGroup.context, nativeViewGroup).also {
                nativeViewGroup.addView(it, 0)
                adContainerId = it.id
            }
        } else {
            nativeViewGroup.findViewById(adContainerId)
        }
    }
}
