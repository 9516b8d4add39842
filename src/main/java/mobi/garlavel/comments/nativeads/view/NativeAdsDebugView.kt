/*
 * Shows four labeled facts about a native ad in a debug strip: its tier name, its position in the
 * recycler, its position in the placer, and its renderer's class. The four TextViews are found by
 * id under this layout on first use and then kept. Child views with those ids must therefore exist
 * before populateAdsInfo or updateBackgroundColor is called.
 */
package mobi.garlavel.comments.nativeads.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.common.interfaces.NativeAdRenderer
import kotlin.jvm.JvmOverloads
import mobi.garlavel.R

class NativeAdsDebugView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * The lookup is unsynchronized; it runs on the first read of value and the result is cached
     * for later calls.
     */
    private val tierNameText = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.ads_tier_text) }

    private val positionInRecyclerText = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.ads_recycler_position_text)
    }

    private val positionInPlacerText = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.ads_recycler_placer_position_text)
    }

    private val rendererInPlacerText = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.ads_recycler_placer_renderer_text)
    }

    @SuppressLint("SetTextI18n")
    fun populateAdsInfo(
            adsTier: String,
            adsPositionInRecycler: Int,
            adsPositionInPlacer: Int,
            nativeAdRenderer: NativeAdRenderer<*>
    ) {
        tierNameText.value.text = "TierName: $adsTier"
        positionInRecyclerText.value.text = "Position: $adsPositionInRecycler"
        positionInPlacerText.value.text = "Placer Ads Position: $adsPositionInPlacer"
        // Shows the renderer's runtime class name without its package.
        rendererInPlacerText.value.text = "Renderer: ${nativeAdRenderer::class.java.simpleName}"
    }

    /**
     * Colors only the four text views; the layout's own background is left unchanged.
     */
    fun updateBackgroundColor(@ColorInt color: Int) {
        tierNameText.value.setBackgroundColor(color)
        positionInRecyclerText.value.setBackgroundColor(color)
        positionInPlacerText.value.setBackgroundColor(color)
        rendererInPlacerText.value.setBackgroundColor(color)
    }
}
