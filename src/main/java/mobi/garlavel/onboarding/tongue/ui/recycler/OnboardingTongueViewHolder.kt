/*
 * Displays one language row. bind writes both names and mirrors the selection onto the row's
 * selected state and the English name's text color. It also installs a click listener that passes
 * the bound item to the adapter's callback. The two text views are looked up lazily on first use.
 */
package mobi.garlavel.onboarding.tongue.ui.recycler

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel
import mobi.garlavel.util.kotlin.fastLazy

/**
 * List item view holder for a Onboarding tongue language list item.
 */
class OnboardingTongueViewHolder(
    private val onItemClicked: (LanguageUiModel) -> Unit,
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val context: Context = view.context

    /**
     * Each findViewById runs once, on first access during bind, and the result is reused on every
     * later rebind of this recycled holder.
     */
    private val originalNameView: TextView by fastLazy { view.findViewById(R.id.textViewLanguageOriginalName) }
    private val englishNameView: TextView by fastLazy { view.findViewById(R.id.textViewLanguageEnglishName) }

    /**
     * Bind data to holder / view.
     */
    fun bind(item: LanguageUiModel) {
        originalNameView.text = item.originalName
        englishNameView.text = item.englishName

        itemView.isSelected = item.isSelected
        englishNameView.setTextColor(item.isSelected.colorFor())

        // The listener is replaced on every bind, so a click reports the item currently shown
        // rather than one from an earlier position.
        itemView.setOnClickListener {
            notifyItemClicked(this, item, it)
        }
    }

    private fun notifyItemClicked(holder: OnboardingTongueViewHolder, item: LanguageUiModel, view: View) {
        holder.onItemClicked(item)
    }

    /**
     * Selected rows get white, others the medium-alpha text color; for example, true resolves
     * R.color.white through the item view's context.
     */
    private fun Boolean.colorFor(): Int =
        context.getColor(if (this) R.color.white else R.color.color_text_alpha_medium)
}
