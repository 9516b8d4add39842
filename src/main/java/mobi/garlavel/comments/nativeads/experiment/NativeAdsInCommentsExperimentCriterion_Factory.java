/*
 * Supplies NativeAdsInCommentsExperimentCriterion instances through Dagger's Factory interface.
 * get resolves an experiments helper and an AdMob native config from the two stored providers and
 * passes them to newInstance, which calls the criterion constructor; create only wraps the
 * providers. The factory keeps no instance, so each get builds a new criterion.
 */
package mobi.garlavel.comments.nativeads.experiment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeAdsInCommentsExperimentCriterion_Factory implements Factory<NativeAdsInCommentsExperimentCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

    public NativeAdsInCommentsExperimentCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<AdmobNativeConfig> admobNativeConfigProvider) {
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.admobNativeConfigProvider = admobNativeConfigProvider;
    }

    @Override
    public NativeAdsInCommentsExperimentCriterion get() {
        // The providers are queried in constructor-argument order, experiments helper first. If
        // the first one throws, the config provider is never asked.
        return newInstance(experimentsHelperProvider.get(), admobNativeConfigProvider.get());
    }

    public static NativeAdsInCommentsExperimentCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<AdmobNativeConfig> admobNativeConfigProvider) {
        return new NativeAdsInCommentsExperimentCriterion_Factory(experimentsHelperProvider, admobNativeConfigProvider);
    }

    /**
     * Builds a criterion straight from values the caller already has, without going through any
     * provider.
     */
    public static NativeAdsInCommentsExperimentCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
            AdmobNativeConfig admobNativeConfig) {
        return new NativeAdsInCommentsExperimentCriterion(experimentsHelper, admobNativeConfig);
    }
}
