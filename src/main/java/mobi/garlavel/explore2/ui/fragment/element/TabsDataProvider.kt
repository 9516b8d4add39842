package mobi.garlavel.explore2.ui.fragment.element

import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.dto.Tab

/**
 * The tabs an explore pager shows, and the content of the tab that was loaded with them.
 */
interface TabsDataProvider {
    var tabs: ArrayList<Tab>
    var activeTab: ActiveTab?
}
