/*
 * Builds the table that maps each ad SDK key to the Initializer that will start it later.
 * getLazyInitializers reads the current ads config and fills ten fixed entries: nine from the
 * config's initializer factories plus the Google one passed in. It then hands the map to the
 * createAdditionalInitializers hook, so a subclass can add or replace entries before the map is
 * returned. getSupportedSdk is a separate list that can be overridden, and nothing derives it from
 * the map.
 */
package mobi.garlavel.di.ads

import android.app.Application

import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer

import io.reactivex.Observable

import mobi.garlavel.ads.criterions.PrebidUserAgentFsCriterion
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.GdprConsentController

abstract class LazyInitializersFactory {
    /**
     * Each call builds a new map and reads the config and both criteria again. mutableMapOf keeps
     * insertion order, so iteration follows the assignments below; replacing a key in the hook
     * keeps that key's original position.
     */
    fun getLazyInitializers(
        application: Application,
        gdprConsentController: GdprConsentController,
        privacyController: PrivacyController,
        inHouseNativeCriterion: InHouseNativeCriterion,
        prebidUserAgentFsCriterion: PrebidUserAgentFsCriterion,
        googleInitializer: GoogleInitializer
    ): Map<LazyInitializationsController.InitializationSDK, Initializer> {
        // This is obtained once and shared by the seven GDPR-aware initializers and by the hook.
        // The Google entry and both Facebook entries never receive it.
        val gdprObservable = gdprConsentController.getGdprState()
        val mediationLazyInitializers: MutableMap<LazyInitializationsController.InitializationSDK, Initializer> = mutableMapOf()
        val projectInitializers = ConfigProvider.getCurrentConfig().ads.initializers
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.GOOGLE] = googleInitializer
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.FACEBOOK] = projectInitializers.facebookInitializer(application)
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.FACEBOOK_BIDDING] = projectInitializers.facebookBiddingInitializer(
            application
        )
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.SMAATO] = projectInitializers.smaatoInitializer(application, gdprObservable)
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.INNERACTIVE] = projectInitializers.inneractiveInitializer(
            application,
            gdprObservable
        )
        // The in-house native flag is read once here, so a later change does not reach an Amazon
        // initializer that is already built.
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.AMAZON] = projectInitializers.amazonInitializer(
            application,
            gdprObservable,
            inHouseNativeCriterion.isInHouseNativeEnabled
        )
        // The Boolean result is computed when the map is built, and the criterion itself is not
        // passed on.
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.PREBID] = projectInitializers.prebidInitializer(
            application,
            gdprObservable,
            prebidUserAgentFsCriterion.isUserAgentMatchFs()
        )
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.VERIZON] = projectInitializers.verizonInitializer(application, gdprObservable)
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.APPODEAL] = projectInitializers.appodealInitializer(application, gdprObservable)
        mediationLazyInitializers[LazyInitializationsController.InitializationSDK.APPLOVIN] = projectInitializers.applovinInitializer(
            application,
            gdprObservable
        )
        // This runs after all base entries exist, so an override can read, overwrite or add keys.
        // The returned map is this same instance.
        createAdditionalInitializers(mediationLazyInitializers, application, gdprObservable, privacyController)
        return mediationLazyInitializers
    }

    /**
     * By default this does nothing, which leaves exactly the ten base entries.
     */
    open fun createAdditionalInitializers(
        map: MutableMap<LazyInitializationsController.InitializationSDK, Initializer>,
        application: Application,
        gdprObservable: Observable<GdprState>,
        privacyController: PrivacyController
    ) {
    }

    /**
     * Holds the same ten keys as the base map, but with AMAZON ahead of INNERACTIVE.
     */
    private val supportedSdks: List<LazyInitializationsController.InitializationSDK> = listOf(
        LazyInitializationsController.InitializationSDK.GOOGLE,
        LazyInitializationsController.InitializationSDK.FACEBOOK,
        LazyInitializationsController.InitializationSDK.FACEBOOK_BIDDING,
        LazyInitializationsController.InitializationSDK.SMAATO,
        LazyInitializationsController.InitializationSDK.AMAZON,
        LazyInitializationsController.InitializationSDK.PREBID,
        LazyInitializationsController.InitializationSDK.VERIZON,
        LazyInitializationsController.InitializationSDK.INNERACTIVE,
        LazyInitializationsController.InitializationSDK.APPODEAL,
        LazyInitializationsController.InitializationSDK.APPLOVIN
    )

    /**
     * Nothing links this list to the map's keys. An SDK added in createAdditionalInitializers
     * appears here only if this getter is also overridden.
     */
    open val getSupportedSdk: List<LazyInitializationsController.InitializationSDK>
        get() = supportedSdks
}
