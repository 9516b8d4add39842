/*
 * Shows a fixed list of age ranges as buttons, one per AgeRange constant in declaration order.
 * Clicking a button passes that range's lower age to onAgeRangeSelected.
 */
package mobi.garlavel.onboarding.ageV2

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import kotlin.Lazy

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.util.ui.inflateView

class UserAgeChoice2Adapter : RecyclerView.Adapter<UserAgeChoice2Adapter.VH>() {

    /**
     * Receives the lower age of the clicked range; while it is null, clicks do nothing.
     */
    var onAgeRangeSelected: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(parent.inflateView(R.layout.item_age_selector))


    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position is used directly as the enum ordinal, so item order follows the declaration
        // order of AgeRange.
        val ageRange = AgeRange.values()[position]
        holder.bind(ageRange.rangeText, ageRange.lowBorder)
    }

    override fun getItemCount(): Int = AgeRange.values().size

    /**
     * The presenter uses this to find the final item; with seven ranges that is position 6.
     */
    fun isLastPosition(position: Int) = position == itemCount - 1

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val buttonLazy: Lazy<Button> = view.bindView(R.id.bAgeSelectorButton)

        fun bind(ageRange: String, lowBorder: Int) {
            button.text = ageRange
            // The listener is set again on every bind, so a recycled holder reports its current
            // range.
            button.setOnClickListener { onRangeClicked(lowBorder, it) }
        }

        private val button: Button by buttonLazy

        private fun onRangeClicked(lowBorder: Int, view: View) {
            // The callback is read at click time, so clearing it later also silences buttons that
            // are already bound.
            onAgeRangeSelected?.invoke(lowBorder)
        }
    }

    private enum class AgeRange(val rangeText: String, val lowBorder: Int) {
        EIGHTEEN_TWENTY_ONE("18-21", 18),
        TWENTY_TWO_TWENTY_SEVEN("22-27", 22),
        TWENTY_EIGHT_THIRTY_FIVE("28-35", 28),
        THIRTY_SIX_FORTY_FIVE("36-45", 36),
        FORTY_SIX_FIFTY_FIVE("46-55", 46),
        FIFTY_SIX_SIXTY_FIVE("56-65", 56),
        SIXTY_SIX_PLUS("66+", 66)
    }
}
