/*
 * Dagger factory for AdsSoundStateProvider. Each get() fetches a SoundController and the app
 * experiments helper from their providers and passes both to a new instance. The scope metadata
 * names Singleton, but nothing is cached here, so sharing one instance depends on the component
 * wrapping this factory. newInstance builds one directly.
 */
package mobi.garlavel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsSoundStateProvider_Factory implements Factory<AdsSoundStateProvider> {
  private final Provider<SoundController> soundControllerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AdsSoundStateProvider_Factory(Provider<SoundController> soundControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.soundControllerProvider = soundControllerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public AdsSoundStateProvider get() {
    return newInstance(soundControllerProvider.get(), experimentsHelperProvider.get());
  }

  public static AdsSoundStateProvider_Factory create(
      Provider<SoundController> soundControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AdsSoundStateProvider_Factory(soundControllerProvider, experimentsHelperProvider);
  }

  // Bypasses the providers; the caller passes both dependencies.
  public static AdsSoundStateProvider newInstance(SoundController soundController,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new AdsSoundStateProvider(soundController, experimentsHelper);
  }
}
