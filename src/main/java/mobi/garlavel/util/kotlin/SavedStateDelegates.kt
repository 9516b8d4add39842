package mobi.garlavel.util.kotlin

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import mobi.garlavel.util.Optional

/**
 * A property kept in the SavedStateHandle under key; reads give defaultValue until it is set.
 */
fun <T> savedState(handle: SavedStateHandle, key: String, defaultValue: T): ReadWriteProperty<Any, T> =
    SavedStateProperty(handle, key, defaultValue)

@JvmName("savedStateOf")
fun <T> SavedStateHandle.savedState(key: String, defaultValue: T): ReadWriteProperty<Any, T> =
    SavedStateProperty(this, key, defaultValue)

/**
 * The values stored under key, the current one first; a property written through [savedState]
 * with the same key feeds it.
 */
fun <T : Any> SavedStateHandle.savedStateChanges(key: String, defaultValue: T): ReadOnlyProperty<Any, Observable<T>> {
    val changes = getLiveData(key, defaultValue).toObservable { it }
    return ReadOnlyProperty<Any, Observable<T>> { _, _ -> changes }
}

/**
 * As [savedStateChanges], for a value that may be missing: emits empty Optionals for null.
 */
fun <T> SavedStateHandle.savedStateChangesNullable(key: String): ReadOnlyProperty<Any, Observable<Optional<T>>> {
    val changes = getLiveData<T?>(key).toObservable { Optional(it) }
    return ReadOnlyProperty<Any, Observable<Optional<T>>> { _, _ -> changes }
}

private class SavedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        if (handle.contains(key)) handle.get<T>(key) as T else defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        handle[key] = value
    }
}

/**
 * LiveData can be observed only on the main thread, so the subscription is made and dropped there.
 */
private fun <T, R : Any> LiveData<T>.toObservable(map: (T) -> R): Observable<R> =
    Observable.create<R> { emitter ->
        val observer = Observer<T> { value -> emitter.onNext(map(value)) }
        observeForever(observer)
        emitter.setCancellable { removeObserver(observer) }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread())
