package mobi.garlavel.bans.unification

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.bans.user.BanInfo

/**
 * Carries the bans that the backend answered a request with ("forbidden_for_banned") to the screen
 * that shows them. Bans reach only current subscribers.
 */
@Singleton
class BanStore @Inject constructor() {

    val banAccessSubject: PublishSubject<BanInfo> = PublishSubject.create()
}
