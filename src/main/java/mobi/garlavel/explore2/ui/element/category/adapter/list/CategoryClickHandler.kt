/*
 * Handles a tap on a category: it records an analytics event with the category id, then asks the
 * holder's navigation proxy to open the grid screen for that id.
 */
package mobi.garlavel.explore2.ui.element.category.adapter.list

import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoGridFragment
import mobi.garlavel.rest.content.Category

internal class CategoryClickHandler(private val holder: CategoryListHolder) : (Category) -> Unit {
    override fun invoke(category: Category) {
        holder.innerEventsTracker.trackExploreTwoCompilationElementOpened(category.id)
        holder.navigationControllerProxy.processStartIntent(ExploreTwoGridFragment.createIntent(category.id))
    }
}
