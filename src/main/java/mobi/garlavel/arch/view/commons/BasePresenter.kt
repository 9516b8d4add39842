package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import mobi.garlavel.arch.view.Presenter

/**
 * Subscriptions added while attached are disposed on detach.
 */
abstract class BasePresenter : Presenter {

    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
    }

    override fun detach() {
        disposables.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun disposeBy(disposable: Disposable) = addDisposable(disposable)

    // The presenters name the same step in several ways; each adds the subscription to those
    // disposed on detach.
    @JvmName("addDisposableExt")
    protected fun Disposable.addDisposable() = addDisposable(this)
    protected fun Disposable.addTo() = addDisposable(this)
    protected fun Disposable.addToDisposables() = addDisposable(this)
    protected fun Disposable.bindToPresenter() = addDisposable(this)
    protected fun Disposable.disposeOnDetach() = addDisposable(this)
    protected fun Disposable.autoDispose() = addDisposable(this)
    protected fun Disposable.doOnDisposable() = addDisposable(this)
    protected fun Disposable.hold() = addDisposable(this)
    protected fun Disposable.attachTo() = addDisposable(this)
    protected fun Disposable.addToContainer() = addDisposable(this)
    protected fun Disposable.bind() = addDisposable(this)
    protected fun Disposable.serialize() = addDisposable(this)
    protected fun Disposable.save() = addDisposable(this)
}
