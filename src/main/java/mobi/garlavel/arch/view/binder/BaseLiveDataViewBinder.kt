/*
 * Keeps a view holder in step with a LiveData source. bindLiveData swaps the observed source,
 * attach and detach set the holder that updates are written into, and unbindData drops the source.
 * A single lazily created observer is reused, so each removeObserver call targets the instance
 * that was registered. Emissions that arrive while no holder is set are ignored.
 */
package mobi.garlavel.arch.view.binder

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import mobi.garlavel.arch.view.holder.ViewHolder

abstract class BaseLiveDataViewBinder<VH : ViewHolder, T> : ViewBinder<VH, T> {
    private var liveData: LiveData<T>? = null
    private var holder: VH? = null

    private val observerLazy = lazy {
        Observer<T> { data -> holder?.let { bindData(it, data) } }
    }

    private fun getObserver(): Observer<T> = observerLazy.value

    @CallSuper
    override fun attach(viewHolder: VH) {
        holder = viewHolder
        liveData?.observeForever(getObserver())
    }

    @CallSuper
    override fun detach(viewHolder: VH) {
        liveData?.removeObserver(getObserver())
        holder = null
    }

    @CallSuper
    override fun unbindData(viewHolder: VH) {
        liveData?.removeObserver(getObserver())
        liveData = null
    }

    fun bindLiveData(newLiveData: LiveData<T>) {
        liveData?.removeObserver(getObserver())
        newLiveData.observeForever(getObserver())
        liveData = newLiveData
    }
}
