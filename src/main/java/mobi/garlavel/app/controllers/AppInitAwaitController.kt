package mobi.garlavel.app.controllers

import androidx.annotation.CallSuper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.app.start.AppInitWatcher

/**
 * Base of the controllers that run an Android component's callbacks only once the app is inited.
 * Work waiting for the init is dropped on detach.
 */
abstract class AppInitAwaitController {

    private var disposables: CompositeDisposable? = null

    @CallSuper
    open fun attach() {
        disposables = CompositeDisposable()
    }

    @CallSuper
    open fun detach() {
        disposables?.dispose()
        disposables = null
    }

    protected fun compositeDisposable(): CompositeDisposable =
        disposables ?: CompositeDisposable().also { disposables = it }

    /**
     * Runs the action at once when the app is inited; otherwise on the main thread once it is.
     */
    protected fun runAfterAppInit(action: () -> Unit) {
        if (AppInitWatcher.isAppInited()) {
            action()
        } else {
            compositeDisposable().add(
                AppInitWatcher.appInitSingle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ action() }, { })
            )
        }
    }
}
