/*
 * Supplies a ContentViewedTimeManager from the module's provideContentViewedTimeController,
 * passing it the experiments helper and a Lazy over RealContentViewedTimeManager. The helper is
 * resolved on every get(). The real manager is built only when that Lazy's get() is first called,
 * and after that the Lazy returns the same instance. The scope metadata names no scope and nothing
 * is cached here, so each get() asks the module anew.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.analytics.RealContentViewedTimeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideContentViewedTimeControllerFactory implements Factory<ContentViewedTimeManager> {
    private final NewGalleryModule module;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private final Provider<RealContentViewedTimeManager> realManagerProvider;

    public NewGalleryModule_ProvideContentViewedTimeControllerFactory(
            NewGalleryModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<RealContentViewedTimeManager> realManagerProvider) {
        this.module = module;
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.realManagerProvider = realManagerProvider;
    }

    @Override
    public ContentViewedTimeManager get() {
        // The helper provider runs before the Lazy is made, so a failure while building the helper
        // ends the call before the module is reached.
        return provideContentViewedTimeController(module, experimentsHelperProvider.get(), DoubleCheck.lazy(realManagerProvider));
    }

    public static NewGalleryModule_ProvideContentViewedTimeControllerFactory create(
            NewGalleryModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<RealContentViewedTimeManager> realManagerProvider) {
        return new NewGalleryModule_ProvideContentViewedTimeControllerFactory(module, experimentsHelperProvider, realManagerProvider);
    }

    public static ContentViewedTimeManager provideContentViewedTimeController(
            NewGalleryModule instance,
            GarlaVelAppExperimentsHelper experimentsHelper,
            Lazy<RealContentViewedTimeManager> realManager) {
        // A null from the module becomes a NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideContentViewedTimeController(experimentsHelper, realManager));
    }
}
