/*
 * Keeps the search screen's tab list in savedStateHandle under KEY_SEARCH_TABS, defaulting to an
 * empty list, while the active tab is a plain in-memory field that starts as null.
 */
package mobi.garlavel.explore2.ui.fragment.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.dto.Tab
import mobi.garlavel.explore2.ui.fragment.element.TabsDataProvider
import mobi.garlavel.util.kotlin.savedState

class ExploreTwoSearchTabsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), TabsDataProvider {

    override var tabs: ArrayList<Tab> by savedStateHandle.savedState(
        KEY_SEARCH_TABS,
        arrayListOf<Tab>()
    )

    override var activeTab: ActiveTab? = null

    companion object {
        const val KEY_SEARCH_TABS = "KEY_SEARCH_TABS"
    }
}
