package mobi.garlavel.main.toolbar.ab.badge.impl

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Sums geo, chat and news badge counts while a user is logged in, and emits 0 otherwise.
 */
class MenuBadgeControllerImpl(
    private val authSessionManager: AuthSessionManager,
    private val geoRequestsMenuBadgeRepository: GeoRequestsMenuBadgeRepository,
    private val chatsUnreadsMenuBadgeRepository: ChatsUnreadsMenuBadgeRepository,
    private val newsMenuBadgeRepository: NewsMenuBadgeRepository
) : MenuBadgeController {

    companion object {
        private const val UPDATE_REQUEST_DELAY_MINUTES = 1L
    }

    private val disposables = CompositeDisposable()

    /**
     * Replays the last count, so a toolbar bound after attach shows the badge immediately.
     */
    private val badgeCounterSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    override val badgeCounter: Observable<Int>
        get() = badgeCounterSubject

    /**
     * Counts pushed while no badge subscription is active are dropped.
     */
    private val geoCounterSubject: PublishSubject<Int> = PublishSubject.create()

    override fun attach() {
        // switchMap disposes the count subscription on logout, so counts from the old session stop
        // arriving.
        observeUserAuthSession(authSessionManager)
            .switchMap { isUserLoggedIn -> if (isUserLoggedIn) observeBadgeCount() else Observable.just(0) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                badgeCounterSubject.onNext(count)
            }
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear() rather than dispose() keeps the container usable for a later attach().
        disposables.clear()
    }

    override fun upgradeGeoCounters(count: Int) {
        geoCounterSubject.onNext(count)
    }

    private fun observeBadgeCount(): Observable<Int> {
        // After just() completes, repeatWhen resubscribes one minute later. switchMap then
        // replaces the previous combineLatest, so all three repositories are resubscribed every
        // minute.
        return Observable.just(ACTION_PERFORMED)
            .repeatWhen {
                it.delay(
                    UPDATE_REQUEST_DELAY_MINUTES,
                    TimeUnit.MINUTES
                )
            }
            .switchMap {
                // Emits only after every source has emitted once. For example, geo 2, chats 3 and
                // news 1 give 5.
                Observable.combineLatest(
                    observeGeoCounts(),
                    chatsUnreadsMenuBadgeRepository.observeBadgeCount(),
                    newsMenuBadgeRepository.observeBadgeCount(),
                    Function3 { geo, chats, news ->
                        geo + chats + news
                    }
                )
            }
    }

    /**
     * Repository counts and upgradeGeoCounters pushes interleave, and whichever arrived last is
     * used in the sum.
     */
    private fun observeGeoCounts(): Observable<Int> =
            Observable.merge(
                geoRequestsMenuBadgeRepository.observeBadgeCount(),
                geoCounterSubject
            )

    private fun observeUserAuthSession(authSessionManager: AuthSessionManager): Observable<Boolean> =
            Observable.create { subscribeAuthSession(authSessionManager, it) }

    private fun subscribeAuthSession(authSessionManager: AuthSessionManager, emitter: ObservableEmitter<Boolean>) {
        // Emits the current state first, so switchMap has a value before any session change.
        emitter.onNext(authSessionManager.isUserLoggedIn)
        val sessionCallback = object : AuthSessionBase.AuthSessionCallback {
            override fun onSessionUpdate(session: AuthSessionBase?) {
                emitter.onNext(session != null && session.isValid)
            }
        }
        authSessionManager.authSession.addCallback(sessionCallback)
        // Removes the callback on dispose, so detach() leaves no listener on the session.
        emitter.setCancellable {
            authSessionManager.authSession.removeCallback(sessionCallback)
        }
    }
}
