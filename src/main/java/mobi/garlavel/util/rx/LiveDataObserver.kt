/*
 * Turns an RxJava stream into Resource states on a MutableLiveData. Subscribing posts loading and
 * keeps the previous data. Each item posts success, and completion posts success only if the value
 * is not already a success. An error posts an error resource carrying either the data from an
 * RxLiveDataException or the last known data. Only one upstream Disposable is kept, and a new
 * subscription disposes the earlier one. Every callback sets value directly, so the stream must
 * deliver on the main thread, just as cancel and clear must run there.
 */
package mobi.garlavel.util.rx

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.util.livedata.LiveDataUtils

class LiveDataObserver<DATA_TYPE>(
    private val mutableLiveData: MutableLiveData<Resource<DATA_TYPE>>
) : Observer<DATA_TYPE>, Cancellable {

    private var disposable: Disposable? = null

    val liveData: LiveData<Resource<DATA_TYPE>>
        get() = mutableLiveData

    @MainThread
    override fun cancel() {
        Assert.assertRunOnMainThread("Should cancel observer only on main thread")

        disposable.safeDispose()

        mutableLiveData.value = Resource.cancel(liveData.value?.data)
    }

    @MainThread
    fun clear() {
        Assert.assertRunOnMainThread("Should cancel observer only on main thread")

        disposable.safeDispose()

        LiveDataUtils.clear(mutableLiveData)
    }

    // Observer
    override fun onComplete() {
        // The guard keeps a success already posted by onNext, so completion does not notify
        // observers a second time.
        if (liveData.value?.status != Status.SUCCESS) {
            mutableLiveData.value = Resource.success(liveData.value?.data)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        // Disposing the previous subscription first means a resubscribed stream cannot keep
        // writing into the same LiveData.
        this.disposable.safeDispose()
        mutableLiveData.value = Resource.loading(liveData.value?.data)
        this.disposable = disposable
    }

    override fun onNext(response: DATA_TYPE & Any) {
        mutableLiveData.value = Resource.success(response)
    }

    override fun onError(error: Throwable) {
        // For an RxLiveDataException its cause, not the wrapper itself, becomes the reported
        // error, together with the data it carries.
        mutableLiveData.value = if (error is RxLiveDataException) {
            @Suppress("UNCHECKED_CAST")
            Resource.error(error.data as DATA_TYPE?, error.cause)
        } else {
            Resource.error(mutableLiveData.value?.data, error)
        }
    }

    class RxLiveDataException(
        val data: Any? = null,
        message: String? = "",
        cause: Throwable? = null
    ) : Exception(message, cause)
}
