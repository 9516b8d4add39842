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
}
