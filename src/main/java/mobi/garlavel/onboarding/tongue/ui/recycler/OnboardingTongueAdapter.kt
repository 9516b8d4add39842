/*
 * Feeds language rows to a RecyclerView. Each new list is diffed by DiffUtil. Every row is
 * inflated from one layout and given the click callback passed to the adapter, and binding hands
 * the item at a position to its holder.
 */
package mobi.garlavel.onboarding.tongue.ui.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import mobi.garlavel.R
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel
import mobi.garlavel.util.ui.inflateView

/**
 * Onboarding tongue language list adapter.
 */
class OnboardingTongueAdapter(
    private val onItemClicked: (LanguageUiModel) -> Unit
) : ListAdapter<LanguageUiModel, OnboardingTongueViewHolder>(LanguageDiffCallback()) {

    /**
     * Bind data to holder / view.
     */
    override fun onBindViewHolder(holder: OnboardingTongueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Create holder / view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingTongueViewHolder {
        val view: View = parent.inflateView(R.layout.onboarding_tongue_item)
        // Every holder gets the same click lambda, and the adapter keeps no selection state of its
        // own.
        return OnboardingTongueViewHolder(onItemClicked, view)
    }

    /**
     * Rows match when their codes are equal. Contents are compared with data-class equality over
     * all four fields, so toggling selection rebinds the row in place instead of treating it as a
     * removal and insertion.
     */
    private class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageUiModel>() {

        override fun areItemsTheSame(oldItem: LanguageUiModel, newItem: LanguageUiModel): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: LanguageUiModel, newItem: LanguageUiModel): Boolean =
            oldItem == newItem
    }
}
