/*
 * Produces a BottomPanelViewModel from six dependencies: the four interaction types, a
 * TrackingValueProvider and a ProfileUpdateHelper. All six go to NewGalleryModule's
 * provideBottomPanelViewModel method. The constructor and create only store the providers. get
 * calls each one and hands the results to the static provide method, which makes the module call
 * and applies the null check. GalleryScope is recorded for Dagger, but the class itself keeps no
 * view model between calls.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions;
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel;
import mobi.garlavel.profile.ProfileUpdateHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideBottomPanelViewModelFactory implements Factory<BottomPanelViewModel> {
  // The module that actually builds the view model; this factory only gathers its arguments.
  private final NewGalleryModule module;

  // The six provider fields map one-to-one, in declaration order, onto the module method's
  // arguments.
  private final Provider<PutSmileInteractions> putSmileProvider;

  private final Provider<DeleteSmileInteractions> deleteSmileProvider;

  private final Provider<PutUnsmileInteractions> putUnsmileProvider;

  private final Provider<DeleteUnsmileInteractions> deleteUnsmileProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  // Stores references only. No provider is called, so constructing this factory cannot fail
  // because of a dependency.
  public NewGalleryModule_ProvideBottomPanelViewModelFactory(NewGalleryModule module,
      Provider<PutSmileInteractions> putSmileProvider,
      Provider<DeleteSmileInteractions> deleteSmileProvider,
      Provider<PutUnsmileInteractions> putUnsmileProvider,
      Provider<DeleteUnsmileInteractions> deleteUnsmileProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider) {
    this.module = module;
    this.putSmileProvider = putSmileProvider;
    this.deleteSmileProvider = deleteSmileProvider;
    this.putUnsmileProvider = putUnsmileProvider;
    this.deleteUnsmileProvider = deleteUnsmileProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
  }

  @Override
  public BottomPanelViewModel get() {
    // Arguments resolve left to right: putSmile, deleteSmile, putUnsmile, deleteUnsmile, the
    // tracking value, then the profile update helper. A provider that throws stops the providers
    // after it, and no view model is created.
    return provideBottomPanelViewModel(module, putSmileProvider.get(), deleteSmileProvider.get(), putUnsmileProvider.get(), deleteUnsmileProvider.get(), trackingValueProvider.get(), profileUpdateHelperProvider.get());
  }

  // Static counterpart of the constructor. It forwards the same seven arguments and has the same
  // no-call, no-check behaviour.
  public static NewGalleryModule_ProvideBottomPanelViewModelFactory create(NewGalleryModule module,
      Provider<PutSmileInteractions> putSmileProvider,
      Provider<DeleteSmileInteractions> deleteSmileProvider,
      Provider<PutUnsmileInteractions> putUnsmileProvider,
      Provider<DeleteUnsmileInteractions> deleteUnsmileProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider) {
    return new NewGalleryModule_ProvideBottomPanelViewModelFactory(module, putSmileProvider, deleteSmileProvider, putUnsmileProvider, deleteUnsmileProvider, trackingValueProvider, profileUpdateHelperProvider);
  }

  // Despite ending in Provider, these parameters are already-resolved objects, not Provider
  // instances. They reach the module in the order they arrive.
  public static BottomPanelViewModel provideBottomPanelViewModel(NewGalleryModule instance,
      PutSmileInteractions putSmileProvider, DeleteSmileInteractions deleteSmileProvider,
      PutUnsmileInteractions putUnsmileProvider, DeleteUnsmileInteractions deleteUnsmileProvider,
      TrackingValueProvider trackingValueProvider,
      ProfileUpdateHelper profileUpdateHelperProvider) {
    // checkNotNullFromProvides turns a null view model from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomPanelViewModel(putSmileProvider, deleteSmileProvider, putUnsmileProvider, deleteUnsmileProvider, trackingValueProvider, profileUpdateHelperProvider));
  }
}
