package co.`milavia`.bricks.ads.util.init

import co.`milavia`.bricks.rx.Initializer

/** Gives the start-up of each ad SDK that LazyInitializationsController starts on demand. */
interface InitializerProvider {
    fun getInitializer(sdk: LazyInitializationsController.InitializationSDK): Initializer
}
