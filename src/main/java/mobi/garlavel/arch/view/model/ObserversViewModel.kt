package mobi.garlavel.arch.view.model

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.util.rx.LiveDataObserver

/**
 * A view model running one request per id; each request's states are published as Resources in a
 * LiveData of its own. A new request for an id cancels the one before.
 */
abstract class ObserversViewModel<T> : ViewModel() {

    private val observers = HashMap<String, LiveDataObserver<T>>()

    /**
     * The states of the request for the id; empty until one was made.
     */
    @MainThread
    fun getLiveData(id: String): LiveData<Resource<T>> =
        observers.getOrPut(id) { LiveDataObserver(MutableLiveData()) }.liveData

    @MainThread
    protected fun createObserver(id: String): LiveDataObserver<T> {
        val liveData = observers[id]?.let { old ->
            old.cancel()
            old.liveData as MutableLiveData<Resource<T>>
        } ?: MutableLiveData()
        return LiveDataObserver(liveData).also { observers[id] = it }
    }

    override fun onCleared() {
        observers.values.forEach { it.cancel() }
        observers.clear()
    }
}
