package co.`milavia`.bricks.utils

import io.reactivex.Observable

/** The value emitted by streams whose items carry no data of their own. */
@JvmField
val ACTION_PERFORMED: Any = Any()

enum class RxStatus {
    IN_PROGRESS,
    DATA,
    ERROR
}

/** A stream item that is either data, an error, or a bare status (e.g. IN_PROGRESS). */
class RxResult<T> private constructor(
        val status: RxStatus,
        var data: T?,
        val error: Throwable?
) {
    constructor(data: T) : this(RxStatus.DATA, data, null)

    constructor(error: Throwable) : this(RxStatus.ERROR, null, error)

    constructor(status: RxStatus) : this(status, null, null)

    fun hasData(): Boolean = status == RxStatus.DATA

    fun hasError(): Boolean = status == RxStatus.ERROR

    override fun toString(): String = "RxResult(status=$status, data=$data, error=$error)"
}

/** Calls [action] with the data of each DATA item; every item passes on. */
fun <T> Observable<RxResult<T>>.doOnResultData(action: (T) -> Unit): Observable<RxResult<T>> =
        doOnNext { result ->
            if (result.status == RxStatus.DATA) {
                @Suppress("UNCHECKED_CAST")
                action(result.data as T)
            }
        }

/** Calls [action] with the error of each ERROR item; every item passes on. */
fun <T> Observable<RxResult<T>>.doOnResultError(action: (Throwable) -> Unit): Observable<RxResult<T>> =
        doOnNext { result ->
            val error = result.error
            if (result.status == RxStatus.ERROR && error != null) {
                action(error)
            }
        }
