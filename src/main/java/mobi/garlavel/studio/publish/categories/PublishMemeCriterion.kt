package mobi.garlavel.studio.publish.categories

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion

/**
 * How many categories a post may carry: more can be selected while fewer than the maximum are.
 */
class PublishMemeCriterion @Inject constructor(
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>
) : Criterion {

    fun canSelectMoreCategories(): Boolean =
        categoriesViewModel.get().selectedCategoriesIds.size < MAX_SELECTED_CATEGORIES

    private companion object {
        const val MAX_SELECTED_CATEGORIES = 3
    }
}
