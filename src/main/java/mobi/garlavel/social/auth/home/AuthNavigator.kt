package mobi.garlavel.social.auth.home

import mobi.garlavel.social.auth.home.ab.AdapterItems

/**
 * Switches the auth pager between its pages.
 */
interface AuthNavigator {

    fun navigateTo(item: AdapterItems)
}
