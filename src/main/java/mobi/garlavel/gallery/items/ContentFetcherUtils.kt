package mobi.garlavel.gallery.items

import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.util.rx.DisposableMap

object ContentFetcherUtils {

    /**
     * Binds new subscription with given tag, if subscription already exists with given tag it is unsubscribed and replaced by new one
     * @param tag unique tag used to identify subscription
     */
    @JvmStatic
    fun bindLoadingToLiveData(
        tag: String,
        disposableMap: DisposableMap<String>,
        data: MutableLiveData<DownloadResource<*>>,
        observable: Observable<DownloadResource<*>>
    ) {
        // A duplicate tag is flagged through Assert, then the old subscription is disposed, so
        // that the map keeps at most one subscription per tag.
        if (disposableMap.contains(tag)) {
            Assert.fail("Already subscribed")
            disposableMap.dispose(tag)
        }

        // doFinally removes the tag on completion, on error and on disposal, so isInProgress turns
        // false as soon as the stream ends for any reason.
        val disposable = observable
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposeTag(disposableMap, tag) }
            .subscribe(
                { postResource(data, it) },
                { postError(data, it) }
            )
        disposableMap.put(tag, disposable)
    }

    private fun disposeTag(
        disposableMap: DisposableMap<String>,
        tag: String
    ) {
        disposableMap.dispose(tag)
    }

    /**
     * Dispose subscription with given tag
     * @param tag unique tag used to identify subscription
     */
    @JvmStatic
    fun dispose(tag: String, disposableMap: DisposableMap<String>) {
        disposableMap.dispose(tag)
    }

    private fun postResource(data: MutableLiveData<DownloadResource<*>>, resource: DownloadResource<*>) {
        // Setting value directly needs the main thread, which observeOn(mainThread) above ensures.
        data.value = resource
    }

    private fun postError(data: MutableLiveData<DownloadResource<*>>, throwable: Throwable) {
        // Errors become an error resource, so observers get every outcome through the same
        // LiveData.
        data.value = DownloadResource.error(throwable)
    }

    /**
     * @param tag unique tag used to identify subscription
     * @return true if subscription is in progress, false otherwise
     */
    @JvmStatic
    fun isInProgress(disposableMap: DisposableMap<String>, tag: String): Boolean =
        disposableMap.contains(tag)
}
