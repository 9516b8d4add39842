/*
 * Creates a SplashInitializingBarrier around an AppStartupController: get asks the stored provider
 * for the controller and passes it to newInstance, which calls the barrier's constructor.
 */
package mobi.garlavel.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.start.AppStartupController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class SplashInitializingBarrier_Factory implements Factory<SplashInitializingBarrier> {
    private final Provider<AppStartupController> appStartupControllerProvider;

    public SplashInitializingBarrier_Factory(Provider<AppStartupController> appStartupControllerProvider) {
        this.appStartupControllerProvider = appStartupControllerProvider;
    }

    @Override
    public SplashInitializingBarrier get() {
        return newInstance(this.appStartupControllerProvider.get());
    }

    public static SplashInitializingBarrier_Factory create(Provider<AppStartupController> appStartupControllerProvider) {
        return new SplashInitializingBarrier_Factory(appStartupControllerProvider);
    }

    public static SplashInitializingBarrier newInstance(AppStartupController appStartupController) {
        return new SplashInitializingBarrier(appStartupController);
    }
}
