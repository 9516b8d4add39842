package mobi.garlavel.explore2.navigator.deeplink.local

/**
 * Switches the explore search results to the tab [tabId].
 */
data class ExploreTwoSearchTabChangeNavigation(val tabId: Int) : LocalNavigation
