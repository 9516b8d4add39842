/*
 * Creates a SplashTimeoutProvider from a GarlaVelAppFeaturesHelper: get fetches the helper from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package mobi.garlavel.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashTimeoutProvider_Factory implements Factory<SplashTimeoutProvider> {
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public SplashTimeoutProvider_Factory(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public SplashTimeoutProvider get() {
        return newInstance(this.appFeaturesHelperProvider.get());
    }

    public static SplashTimeoutProvider_Factory create(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new SplashTimeoutProvider_Factory(appFeaturesHelperProvider);
    }

    public static SplashTimeoutProvider newInstance(GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return new SplashTimeoutProvider(garlaVelAppFeaturesHelper);
    }
}
