/*
 * Dagger factory that builds MessengerOpenManager from an Application provider and a
 * Named("application") Lifecycle provider, via either get() or the static newInstance.
 */
package mobi.garlavel.messenger;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerOpenManager_Factory implements Factory<MessengerOpenManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public MessengerOpenManager_Factory(Provider<Application> applicationProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.applicationProvider = applicationProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public MessengerOpenManager get() {
    // Each get() reads both providers afresh and constructs a new manager; this factory does not
    // reuse instances itself.
    return newInstance(applicationProvider.get(), lifecycleProvider.get());
  }

  public static MessengerOpenManager_Factory create(Provider<Application> applicationProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new MessengerOpenManager_Factory(applicationProvider, lifecycleProvider);
  }

  // Static entry used when the caller already holds both dependencies, skipping the providers.
  public static MessengerOpenManager newInstance(Application application, Lifecycle lifecycle) {
    return new MessengerOpenManager(application, lifecycle);
  }
}
