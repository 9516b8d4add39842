/*
 * Tracks two event streams: one holds each raw lifecycle event as it is dispatched, the other
 * holds events only once the subclass has finished its post-init handling. Both subjects exist
 * only between attach and detach, because the lateinit fields throw if used before attach.
 */
package mobi.garlavel.app.controllers

import androidx.lifecycle.Lifecycle
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.app.start.AppInitWatcher

abstract class LifecycleAppInitAwaitController : AppInitAwaitController() {

    private lateinit var lifecycleSubject: BehaviorSubject<Lifecycle.Event>
    private lateinit var initedAppLifecycleSubject: BehaviorSubject<Lifecycle.Event>

    final override fun attach() {
        super.attach()
        lifecycleSubject = BehaviorSubject.create()
        initedAppLifecycleSubject = BehaviorSubject.create()
    }

    final override fun detach() {
        initedAppLifecycleSubject.onComplete()
        lifecycleSubject.onComplete()
        super.detach()
    }

    // Runs the action on the main thread once the app is inited and the last lifecycle event has reached the given state
    protected fun awaitAppInitAtState(state: Lifecycle.State, action: () -> Unit): Disposable {
        // The lifecycle state is read when appInitSingle emits, not when this is called. If no
        // event was dispatched by then, the action never runs. If the latest event is ON_DESTROY,
        // its target DESTROYED is below CREATED, so a wait for CREATED is dropped.
        val initDisposable = AppInitWatcher.appInitSingle
                .filter { lifecycleSubject.hasValue() }
                .map { lifecycleSubject.value }
                .filter { it.targetState.isAtLeast(state) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action() }
        return initDisposable.addToDisposable(compositeDisposable())
    }

    protected fun dispatchInitedEvent(event: Lifecycle.Event) {
        initedAppLifecycleSubject.onNext(event)
    }

    protected fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        lifecycleSubject.onNext(event)
    }

    /**
     * Returns false while no inited event has been dispatched yet.
     */
    protected fun isInitedAtState(state: Lifecycle.State): Boolean =
            initedAppLifecycleSubject.value?.targetState?.isAtLeast(state) == true

}
