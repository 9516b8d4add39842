package co.`milavia`.bricks.ads.util.init

import android.os.Bundle

import co.`milavia`.bricks.rx.Initializer

import io.reactivex.Observable

/**
 * Serves the initializers of the SDKs the project supports. Asking for any other SDK gives an
 * initializer that fails, so the ad waiting for it reports a configuration error.
 */
class SimpleInitializerProvider(
    private val initializers: Map<LazyInitializationsController.InitializationSDK, Initializer>,
    private val supportedSdk: List<LazyInitializationsController.InitializationSDK>,
) : InitializerProvider {

    override fun getInitializer(sdk: LazyInitializationsController.InitializationSDK): Initializer {
        val initializer = initializers[sdk]
        return if (sdk in supportedSdk && initializer != null) {
            initializer
        } else {
            UnsupportedSdkInitializer(sdk)
        }
    }

    private class UnsupportedSdkInitializer(
        private val sdk: LazyInitializationsController.InitializationSDK
    ) : Initializer {
        override fun runInitialization(extras: Bundle): Observable<Any> =
            Observable.error(IllegalStateException("SDK $sdk is not supported in this project"))
    }
}
