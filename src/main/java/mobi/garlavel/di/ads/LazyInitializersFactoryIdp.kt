/*
 * Adds entries for two more SDKs to the base initializer map and appends the same two keys to the
 * supported list, so the map and the list stay in step.
 */
package mobi.garlavel.di.ads

import android.app.Application
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.Observable
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.privacy.PrivacyController

/**
 * IDP's initializer set: the built-in SDKs plus myTarget and Yandex, whose initializers take the
 * CCPA applicability known when the set is built.
 */
class LazyInitializersFactoryIdp : LazyInitializersFactory() {

    override fun createAdditionalInitializers(
        map: MutableMap<LazyInitializationsController.InitializationSDK, Initializer>,
        application: Application,
        gdprObservable: Observable<GdprState>,
        privacyController: PrivacyController
    ) {
        val projectInitializers = ConfigProvider.getCurrentConfig().ads.initializers
        // blockingFirst holds the calling thread until the privacy state emits. The == true test
        // treats a null isCcpaApplicable as not applicable.
        val isCcpaApplicable = privacyController.getPrivacyState().blockingFirst().isCcpaApplicable == true
        map[LazyInitializationsController.InitializationSDK.MY_TARGET] =
            projectInitializers.myTargetInitializer(application, gdprObservable, isCcpaApplicable)
        map[LazyInitializationsController.InitializationSDK.YANDEX] =
            projectInitializers.yandexInitializer(application, gdprObservable, isCcpaApplicable)
    }

    /**
     * Builds a new list on every read, with the base SDKs first and the two added ones last.
     */
    override val getSupportedSdk: List<LazyInitializationsController.InitializationSDK>
        get() = super.getSupportedSdk + listOf(
            LazyInitializationsController.InitializationSDK.MY_TARGET,
            LazyInitializationsController.InitializationSDK.YANDEX
        )
}
