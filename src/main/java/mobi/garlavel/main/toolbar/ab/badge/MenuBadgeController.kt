package mobi.garlavel.main.toolbar.ab.badge

import io.reactivex.Observable

/**
 * Counts what the menu badge shows while attached to the main screen.
 */
interface MenuBadgeController {
    val badgeCounter: Observable<Int>

    fun attach()

    fun detach()

    fun upgradeGeoCounters(count: Int)
}
