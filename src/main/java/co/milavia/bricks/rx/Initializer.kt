package co.`milavia`.bricks.rx

import android.os.Bundle
import io.reactivex.Observable

/** One SDK's start-up: the returned stream emits once the SDK is ready (keys come in [extras]). */
interface Initializer {

    fun runInitialization(extras: Bundle = Bundle.EMPTY): Observable<Any>
}
