/*
 * Dagger factory for BackgroundAppTimer: create() stores three providers, and each get() resolves
 * the Lifecycle, SoundController and CollectiveCounterProvider and passes them to the constructor
 * through newInstance. The Named qualifier recorded here is the @Named("application") on the
 * timer's lifecycle parameter, so the component must feed lifecycleProvider from that qualified
 * binding. The Singleton scope is metadata only, since get() builds a new timer on every call.
 */
package mobi.garlavel.app.controllers;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class BackgroundAppTimer_Factory implements Factory<BackgroundAppTimer> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<CollectiveCounterProvider> collectiveCounterProviderProvider;

  public BackgroundAppTimer_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<CollectiveCounterProvider> collectiveCounterProviderProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.collectiveCounterProviderProvider = collectiveCounterProviderProvider;
  }

  @Override
  public BackgroundAppTimer get() {
    // The returned timer stays inert until its init() is called, and get() does not call it.
    return newInstance(lifecycleProvider.get(), soundControllerProvider.get(), collectiveCounterProviderProvider.get());
  }

  public static BackgroundAppTimer_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<CollectiveCounterProvider> collectiveCounterProviderProvider) {
    return new BackgroundAppTimer_Factory(lifecycleProvider, soundControllerProvider, collectiveCounterProviderProvider);
  }

  public static BackgroundAppTimer newInstance(Lifecycle lifecycle, SoundController soundController,
      CollectiveCounterProvider collectiveCounterProvider) {
    return new BackgroundAppTimer(lifecycle, soundController, collectiveCounterProvider);
  }
}
