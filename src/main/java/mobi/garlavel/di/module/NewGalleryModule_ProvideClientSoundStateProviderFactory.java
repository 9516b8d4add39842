/*
 * Produces a ClientSoundStateProvider from two criteria through NewGalleryModule's
 * provideClientSoundStateProvider method. MlSoundStateCriterion is resolved eagerly on each get.
 * FeedSoundStateCriterion is handed over behind a Lazy, so its provider runs only on the first
 * read of that Lazy. The static method makes the single module call and checks the result for
 * null. The class caches nothing between get calls.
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

import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProvider;
import mobi.garlavel.gallery.ml.state.sound.FeedSoundStateCriterion;
import mobi.garlavel.gallery.ml.state.sound.MlSoundStateCriterion;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideClientSoundStateProviderFactory implements Factory<ClientSoundStateProvider> {
  private final NewGalleryModule module;

  private final Provider<MlSoundStateCriterion> mlSoundCriterionProvider;

  // Only ever wrapped in a Lazy, never called directly by this factory.
  private final Provider<FeedSoundStateCriterion> feedSoundCriterionProvider;

  public NewGalleryModule_ProvideClientSoundStateProviderFactory(NewGalleryModule module,
      Provider<MlSoundStateCriterion> mlSoundCriterionProvider,
      Provider<FeedSoundStateCriterion> feedSoundCriterionProvider) {
    this.module = module;
    this.mlSoundCriterionProvider = mlSoundCriterionProvider;
    this.feedSoundCriterionProvider = feedSoundCriterionProvider;
  }

  @Override
  public ClientSoundStateProvider get() {
    // The ML criterion is resolved before the Lazy is made, so a failure in its provider ends get
    // before the feed criterion is involved. The feed criterion waits for the Lazy's first read,
    // and a new Lazy is made per get call.
    return provideClientSoundStateProvider(module, mlSoundCriterionProvider.get(), DoubleCheck.lazy(feedSoundCriterionProvider));
  }

  public static NewGalleryModule_ProvideClientSoundStateProviderFactory create(
      NewGalleryModule module, Provider<MlSoundStateCriterion> mlSoundCriterionProvider,
      Provider<FeedSoundStateCriterion> feedSoundCriterionProvider) {
    return new NewGalleryModule_ProvideClientSoundStateProviderFactory(module, mlSoundCriterionProvider, feedSoundCriterionProvider);
  }

  // The feedSoundCriterion parameter is a deferred handle, so calling this method directly does
  // not yet create a FeedSoundStateCriterion.
  public static ClientSoundStateProvider provideClientSoundStateProvider(NewGalleryModule instance,
      MlSoundStateCriterion mlSoundCriterion,
      Lazy<FeedSoundStateCriterion> feedSoundCriterion) {
    // Null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSoundStateProvider(mlSoundCriterion, feedSoundCriterion));
  }
}
