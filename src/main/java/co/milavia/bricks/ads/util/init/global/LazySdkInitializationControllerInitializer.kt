/*
 * Runs the one-time setup of the shared LazyInitializationsController with the given provider as
 * an Initializer step, and emits ACTION_PERFORMED when it finishes.
 */
package co.`milavia`.bricks.ads.util.init.global

import android.os.Bundle
import co.`milavia`.bricks.ads.util.init.InitializerProvider
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable

internal class LazySdkInitializationControllerInitializer(
    private val initializerProvider: InitializerProvider
) : Initializer {
    override fun runInitialization(extras: Bundle): Observable<Any> {
        // If the controller is already initialized, the value is emitted at once and init is not
        // called again; otherwise fromCallable defers the init until subscription.
        return if (LazyInitializationsController.INSTANCE.isInitialized) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.fromCallable {
                val controller = LazyInitializationsController.INSTANCE
                controller.init(initializerProvider)
                return@fromCallable ACTION_PERFORMED
            }
        }
    }
}
