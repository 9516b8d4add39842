/*
 * Supplies a ContentViewedPositionController by passing the module's
 * provideContentViewedPositionController an experiments helper and a Lazy over
 * NewRealContentViewedPositionController. get() fetches the helper at once but defers the real
 * controller. DoubleCheck.lazy calls the wrapped provider only on the first get() of that Lazy,
 * then keeps that result for later calls. The static provide method is the one route into the
 * module. GalleryScope is named in the binding metadata, but this class keeps no instance, so
 * every get() reaches the module again.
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
import mobi.garlavel.gallery.analytics.ContentViewedPositionController;
import mobi.garlavel.gallery_new.analytics.NewRealContentViewedPositionController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideContentViewedPositionControllerFactory implements Factory<ContentViewedPositionController> {
    private final NewGalleryModule module;

    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private final Provider<NewRealContentViewedPositionController> realControllerProvider;

    public NewGalleryModule_ProvideContentViewedPositionControllerFactory(
            NewGalleryModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<NewRealContentViewedPositionController> realControllerProvider) {
        this.module = module;
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.realControllerProvider = realControllerProvider;
    }

    @Override
    public ContentViewedPositionController get() {
        // A new Lazy is built on every call, so its cache covers only the result of this one call.
        // Whether two results share one real controller depends on realControllerProvider.
        return provideContentViewedPositionController(module, experimentsHelperProvider.get(), DoubleCheck.lazy(realControllerProvider));
    }

    public static NewGalleryModule_ProvideContentViewedPositionControllerFactory create(
            NewGalleryModule module,
            Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
            Provider<NewRealContentViewedPositionController> realControllerProvider) {
        return new NewGalleryModule_ProvideContentViewedPositionControllerFactory(module, experimentsHelperProvider, realControllerProvider);
    }

    public static ContentViewedPositionController provideContentViewedPositionController(
            NewGalleryModule instance,
            GarlaVelAppExperimentsHelper experimentsHelper,
            Lazy<NewRealContentViewedPositionController> realController) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of handing null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideContentViewedPositionController(experimentsHelper, realController));
    }
}
