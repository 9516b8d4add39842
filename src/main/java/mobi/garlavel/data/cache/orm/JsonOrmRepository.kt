package mobi.garlavel.data.cache.orm

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.data.orm.ResourceResult

/**
 * What a screen keeps of an answer between its instances, as JSON under the screen's key.
 */
abstract class JsonOrmRepository<T>(
    private val gson: Gson,
    private val type: Class<T>
) {

    @WorkerThread
    protected abstract fun read(key: String): String?

    @WorkerThread
    protected abstract fun write(key: String, json: String)

    /**
     * The result holds null when nothing is kept under the key.
     */
    @WorkerThread
    fun fetch(key: String): ResourceResult<T> = ResourceResult(read(key)?.let { gson.fromJson(it, type) })

    @WorkerThread
    fun save(value: T, key: String) {
        write(key, gson.toJson(value))
    }

    /**
     * Writes on the IO scheduler; a failure is reported, not thrown.
     */
    fun saveAsync(value: T, key: String) {
        val json = gson.toJson(value)
        Completable.fromAction { write(key, json) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { SoftAssert.fail(it) })
    }
}
