package mobi.garlavel.common.mobi.garlavel.view.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A card whose content lies under a scratch layer: the layer (a ScratchView, styled by this
 * layout's attributes) is added over the children once they are inflated.
 */
class ScratchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val scratchCard: ScratchView = ScratchView(context, attrs, defStyleAttr).apply {
        id = View.generateViewId()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(scratchCard, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun resetScratch() {
        scratchCard.resetScratch()
    }

    fun revealScratch() {
        scratchCard.revealScratch()
    }
}
