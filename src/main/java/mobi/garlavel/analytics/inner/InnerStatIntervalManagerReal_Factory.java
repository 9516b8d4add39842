/*
 * Dagger factory that builds InnerStatIntervalManagerReal from a GarlaVelAppFeaturesHelper
 * provider: get() resolves the provider and passes the value to newInstance, which calls the
 * constructor.
 */
package mobi.garlavel.analytics.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InnerStatIntervalManagerReal_Factory implements Factory<InnerStatIntervalManagerReal> {
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

    public InnerStatIntervalManagerReal_Factory(Provider<GarlaVelAppFeaturesHelper> provider) {
        this.featuresHelperProvider = provider;
    }

    @Override
    public InnerStatIntervalManagerReal get() {
        // The features helper is resolved here at call time, not when the factory is built, and
        // each call creates a new manager; the singleton scope in the metadata is enforced by the
        // component holding this factory, not by this method.
        return newInstance(this.featuresHelperProvider.get());
    }

    public static InnerStatIntervalManagerReal_Factory create(Provider<GarlaVelAppFeaturesHelper> provider) {
        return new InnerStatIntervalManagerReal_Factory(provider);
    }

    public static InnerStatIntervalManagerReal newInstance(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return new InnerStatIntervalManagerReal(garlaVelAppFeaturesHelper);
    }
}
