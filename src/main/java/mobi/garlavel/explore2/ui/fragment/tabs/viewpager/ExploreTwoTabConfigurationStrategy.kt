package mobi.garlavel.explore2.ui.fragment.tabs.viewpager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mobi.garlavel.explore2.dto.Tab

/**
 * Names each tab of the tab layout after its explore tab.
 */
class ExploreTwoTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {

    var tabs: List<Tab> = emptyList()

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs.getOrNull(position)?.title
    }
}
