package mobi.garlavel.view.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager without predictive item animations, which break when the adapter changes
 * between layout passes.
 */
class NpaGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 1
) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
