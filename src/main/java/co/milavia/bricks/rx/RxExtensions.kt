package co.`milavia`.bricks.rx

import co.`milavia`.bricks.SoftAssert
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/** Error consumer for streams that should not fail: the error is reported as a soft assert. */
@JvmField
val DEBUG_ERROR_CONSUMER: Consumer<in Throwable> = Consumer { throwable -> SoftAssert.fail(throwable) }

/** subscribe() whose errors never go unhandled: without [onError] they reach [DEBUG_ERROR_CONSUMER]. */
fun <T> Observable<T>.exSubscribe(
        onNext: Consumer<in T> = Functions.emptyConsumer(),
        onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER
): Disposable = subscribe(onNext, onError)

fun <T> Single<T>.exSubscribe(
        onSuccess: Consumer<in T> = Functions.emptyConsumer(),
        onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER
): Disposable = subscribe(onSuccess, onError)

fun Completable.exSubscribe(
        onComplete: Action = Functions.EMPTY_ACTION,
        onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER
): Disposable = subscribe(onComplete, onError)
