package mobi.garlavel.util.rx.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Convert [LiveData] to [Observable]
 * Emit Boolean data to indicate whether [LiveData] has non-null value or not.
 */
fun <T> LiveData<T>.hasValue(): Observable<Boolean> = toObservable { it != null }

/**
 * Convert [LiveData] to [Observable] with mapping values.
 */
fun <T, R : Any> LiveData<T>.toObservable(mapper: (T) -> R): Observable<R> {
    return Observable.create<R> { emitter ->
        subscribeToLiveData(this, mapper, emitter)
    }
}

private fun <T, R : Any> subscribeToLiveData(liveData: LiveData<T>, mapper: (T) -> R, emitter: ObservableEmitter<R>) {
    val observer: Observer<T> = Observer {
        emitMappedValue(emitter, mapper, it)
    }
    // Registered before observeForever, so disposing always removes the observer; observeForever
    // is not tied to a lifecycle and would keep it attached.
    emitter.setCancellable {
        removeLiveDataObserver(liveData, observer)
    }
    // LiveData requires this call on the main thread, and it delivers the current value at once if
    // one is set.
    liveData.observeForever(observer)
}

private fun <T, R : Any> emitMappedValue(emitter: ObservableEmitter<R>, mapper: (T) -> R, it: T) {
    emitter.onNext(mapper(it))
}

private fun <T> removeLiveDataObserver(liveData: LiveData<T>, observer: Observer<T>) {
    liveData.removeObserver(observer)
}
