/*
 * Applies a category selection toggle to PublishMemeCategoriesViewModel, which is obtained lazily
 * on first use. Deselecting is always applied. Selecting is applied only while
 * PublishMemeCriterion allows more categories; otherwise the call changes nothing.
 */
package mobi.garlavel.studio.publish.categories

import dagger.Lazy
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import javax.inject.Inject

class PublishMemeCategoriesInteractions @Inject constructor(
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>,
    private val publishMemeCriterion: PublishMemeCriterion
) : Interactions {

    fun onCategorySelectedChanged(category: ContentCategory, isSelected: Boolean) {
        with(getViewModel()) {
            if (!isSelected || publishMemeCriterion.canSelectMoreCategories()) {
                // The id collection and the category collection are changed together so they stay
                // in step. Reassigning them afterwards goes through the view model's property
                // setters.
                val updatedCategoriesIds = selectedCategoriesIds
                val updatedCategories = selectedCategories
                if (isSelected) {
                    updatedCategoriesIds.add(category.id)
                    updatedCategories.add(category)
                } else {
                    updatedCategoriesIds.remove(category.id)
                    updatedCategories.remove(category)
                }
                selectedCategoriesIds = updatedCategoriesIds
                selectedCategories = updatedCategories
            }
        }
    }

    private fun getViewModel(): PublishMemeCategoriesViewModel = categoriesViewModel.get()
}
