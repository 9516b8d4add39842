/*
 * Acts as the TabsDataProvider of the explore tabs, so readers of the tabs and the active tab
 * share this view model's state.
 */
package mobi.garlavel.explore2.ui.fragment.tabs.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.dto.Tab
import mobi.garlavel.explore2.ui.fragment.element.TabsDataProvider
import mobi.garlavel.util.kotlin.savedState

/**
 * Keeps the explore tabs across recreation; the active tab is kept in memory only.
 */
class ExploreTwoTabsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), TabsDataProvider {

    /**
     * Read and written through the saved state handle under KEY_TABS; an empty list when nothing
     * was saved.
     */
    override var tabs: ArrayList<Tab> by savedStateHandle.savedState(
        KEY_TABS,
        arrayListOf<Tab>()
    )

    override var activeTab: ActiveTab? = null

    companion object {
        const val KEY_TABS = "KEY_EXPLORE_TWO_TABS"
    }
}
