/*
 * map derives a MediatorLiveData that applies the function to each source value while observed;
 * getData returns the current resource's data, or null.
 */
package mobi.garlavel.arch.view.model.commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mobi.garlavel.messenger.repository.livedata.Resource

fun <T, R> LiveData<T>.map(map: (T) -> R): LiveData<R> {
    val data: MediatorLiveData<R> = MediatorLiveData()
    data.addSource(this) { next -> data.value = map.invoke(next) }
    return data
}

fun <T> LiveData<Resource<T>>?.getData(): T? {
    return this?.let { it.value?.data }
}
