/*
 * Binds one category row: its enabled and checked state, its checkbox icon and its click handler.
 * A click does not flip the row itself. It asks PublishMemeCategoriesInteractions for the opposite
 * of the shown state, and the row changes only when bindData runs again.
 */
package mobi.garlavel.studio.publish.categories

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckedTextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesAdapter.Item
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesAdapter.PublishCategoryItemViewHolder
import javax.inject.Inject

class PublishMemeCategoriesItemViewBinder @Inject constructor(
    context: Context,
    private val interactions: PublishMemeCategoriesInteractions
) :
    ViewBinder<PublishCategoryItemViewHolder, Item> {

    /**
     * Loaded once and shared by every row this binder fills.
     */
    private val checkedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_blue)
    private val uncheckedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_unchecked)

    override fun bindData(viewHolder: PublishCategoryItemViewHolder, data: Item) {
        val categoryTextView = viewHolder.ectvPublishMemeCategory
        categoryTextView.isEnabled = data.isEnabled
        updateCheckedState(categoryTextView, data.isSelected)
        // Restores the clicks that onItemClick turned off, so each bind re-arms the row.
        categoryTextView.isClickable = true
        categoryTextView.text = data.category.name
        categoryTextView.setOnClickListener { onItemClick(categoryTextView, this, data, it) }
    }

    private fun onItemClick(
        checkedTextView: AppCompatCheckedTextView,
        binder: PublishMemeCategoriesItemViewBinder,
        data: Item,
        view: View?
    ) {
        // Blocks further taps on this row until its next bind, so a double tap cannot send two
        // toggles.
        checkedTextView.isClickable = false
        binder.interactions.onCategorySelectedChanged(
            data.category,
            !checkedTextView.isChecked
        )
    }

    private fun updateCheckedState(checkedTextView: AppCompatCheckedTextView, isChecked: Boolean) {
        // The icon goes in the left slot, and the top, right and bottom slots are cleared.
        checkedTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (isChecked) checkedDrawable else uncheckedDrawable,
            null,
            null,
            null
        )
        checkedTextView.isChecked = isChecked
    }

    override fun unbindData(viewHolder: PublishCategoryItemViewHolder) {
        // Clears the listener so a recycled view cannot report the category it was last bound to.
        viewHolder.ectvPublishMemeCategory.setOnClickListener(null)
        super.unbindData(viewHolder)
    }
}
