/*
 * Supplies MaxNativeAdsCriterion objects to Dagger's object graph as a Factory. The graph builds
 * the factory once with six providers. Each get() pulls one current value from every provider and
 * passes them, in constructor order, to newInstance, which calls the constructor directly. The
 * factory keeps no instance of its own, so every get() yields a new object. create and newInstance
 * are static entry points for callers that hold providers or ready values.
 */
package mobi.garlavel.ads.max.nativeads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;

/**
 * The empty scope and qualifier annotations record that the binding has neither a scope nor a
 * qualifier, which matches get() building a fresh object on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaxNativeAdsCriterion_Factory implements Factory<MaxNativeAdsCriterion> {
    /**
     * Each provider is resolved lazily: nothing is fetched at construction, only when get() runs,
     * so a failing provider surfaces its error from get().
     */
    private final Provider<GarlaVelAppExperimentsHelper> helperProvider;
    private final Provider<mobi.garlavel.gallery.vertical.VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider;
    private final Provider<InterstitialOnButtonCriterion> interstitialCriterionProvider;
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;
    private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

    /**
     * Stores the providers unchanged and calls none of them, so the factory can exist before the
     * graph is able to satisfy them.
     */
    public MaxNativeAdsCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> helperProvider,
                                         Provider<mobi.garlavel.gallery.vertical.VerticalFeedCriterion> verticalFeedCriterionProvider,
                                         Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
                                         Provider<InterstitialOnButtonCriterion> interstitialCriterionProvider,
                                         Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
                                         Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
        this.helperProvider = helperProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.nonVerticalFeedCriterionProvider = nonVerticalFeedCriterionProvider;
        this.interstitialCriterionProvider = interstitialCriterionProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
        this.doubleNativeConfigProvider = doubleNativeConfigProvider;
    }

    @Override
    public MaxNativeAdsCriterion get() {
        // Calls the six providers left to right and hands their values to newInstance. The order
        // must match newInstance's parameter list, and because the parameter types differ, a
        // mismatch fails to compile.
        return newInstance(helperProvider.get(), verticalFeedCriterionProvider.get(), nonVerticalFeedCriterionProvider.get(), interstitialCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), doubleNativeConfigProvider.get());
    }

    /**
     * Static counterpart of the constructor, so callers obtain a factory without naming the
     * constructor.
     */
    public static MaxNativeAdsCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> helperProvider,
                                                       Provider<mobi.garlavel.gallery.vertical.VerticalFeedCriterion> verticalFeedCriterionProvider,
                                                       Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
                                                       Provider<InterstitialOnButtonCriterion> interstitialCriterionProvider,
                                                       Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
                                                       Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
        return new MaxNativeAdsCriterion_Factory(helperProvider, verticalFeedCriterionProvider, nonVerticalFeedCriterionProvider, interstitialCriterionProvider, verticalFeedBarrelCriterionProvider, doubleNativeConfigProvider);
    }

    /**
     * Lets callers build the criterion from values they already hold, bypassing the providers
     * entirely.
     */
    public static MaxNativeAdsCriterion newInstance(GarlaVelAppExperimentsHelper helper,
                                                    mobi.garlavel.gallery.vertical.VerticalFeedCriterion verticalFeedCriterion,
                                                    NonVerticalFeedCriterion nonVerticalFeedCriterion,
                                                    InterstitialOnButtonCriterion interstitialCriterion,
                                                    VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                                    DoubleNativeConfig doubleNativeConfig) {
        return new MaxNativeAdsCriterion(helper, verticalFeedCriterion, nonVerticalFeedCriterion, interstitialCriterion, verticalFeedBarrelCriterion, doubleNativeConfig);
    }
}
