package mobi.garlavel.main.toolbar.ab.badge.impl

import io.reactivex.Observable

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController

/**
 * The badge is off: the count is always 0.
 */
class FakeMenuBadgeController : MenuBadgeController {

    override val badgeCounter: Observable<Int> = Observable.just(0)

    override fun attach() {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }

    override fun upgradeGeoCounters(count: Int) {
        // do nothing
    }
}
