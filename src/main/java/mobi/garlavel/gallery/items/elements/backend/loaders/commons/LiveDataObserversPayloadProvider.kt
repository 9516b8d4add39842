/*
 * Base provider that keeps one LiveDataObserver per element type, each wrapping its own
 * MutableLiveData. It feeds the Observable returned by performLoad into that observer, subscribing
 * on the IO scheduler and delivering on the main thread. get and load share the same lazily
 * created observer, so LiveData handed out before a load still receives that load's result. clear
 * drops every observer, so LiveData obtained earlier no longer gets values from later loads.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders.commons

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.gallery.items.elements.backend.IPayloadProvider
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.util.kotlin.delegate
import mobi.garlavel.util.rx.LiveDataObserver

abstract class LiveDataObserversPayloadProvider<T> : IPayloadProvider<T> {

    // Read-only view of mutableObservers
    private val observers by delegate(::mutableObservers)
    private val mutableObservers: MutableMap<String, LiveDataObserver<T>> = LinkedHashMap()

    /**
     * The first get or load for a type creates its observer with an empty MutableLiveData, and
     * later calls for that type reuse it.
     */
    private fun getOrCreateObserver(type: String): LiveDataObserver<T> {
        var observer = mutableObservers[type]
        if (observer == null) {
            observer = LiveDataObserver(MutableLiveData<Resource<T>>())
            mutableObservers[type] = observer
        }
        return observer
    }

    @CallSuper
    override fun clear() {
        mutableObservers.entries.forEach { it.value.clear() }
        mutableObservers.clear()
    }

    override fun get(type: String): LiveData<Resource<T>> =
            getOrCreateObserver(type).liveData

    abstract fun performLoad(type: String): Observable<T>

    /**
     * Every call subscribes again, and all subscriptions for a type feed the same observer and
     * LiveData.
     */
    override fun load(type: String) {
        performLoad(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getOrCreateObserver(type))
    }
}
