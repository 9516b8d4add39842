package mobi.garlavel.bans.user

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the ban screens share: the ban whose popup is up (null while none is) and the ids of the bans
 * whose appeals were cancelled on the appeals screen, until the popup takes them.
 */
@Singleton
class BanUpdateHelper @Inject constructor() {

    var currentBan: BanInfo? = null

    val canceledAppealsBanId: MutableList<String> = mutableListOf()
}
