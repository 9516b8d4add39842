/*
 * Builds a CategoryListHolder for each view it is given, and passes every holder the same
 * navigation proxy and events tracker instances held by the factory.
 */
package mobi.garlavel.explore2.ui.element.category.adapter.list

import android.view.View
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.main.NavigationControllerProxy

internal class CategoryListHolderFactory(
        private val navigationControllerProxy: NavigationControllerProxy,
        private val innerEventsTracker: InnerEventsTracker
) : (View) -> CategoryListHolder {
    override fun invoke(view: View): CategoryListHolder {
        return CategoryListHolder(view, navigationControllerProxy, innerEventsTracker)
    }
}
