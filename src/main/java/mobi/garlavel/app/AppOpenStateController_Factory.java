/*
 * Dagger Factory for AppOpenStateController, whose only dependency is a Lifecycle that get
 * resolves and passes to newInstance. The Named qualifier metadata shows that the Lifecycle is
 * bound under a name. Each get builds a new controller; keeping the Singleton scope is left to the
 * holder.
 */
package mobi.garlavel.app;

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
public final class AppOpenStateController_Factory implements Factory<AppOpenStateController> {
  private final Provider<Lifecycle> lifecycleProvider;

  public AppOpenStateController_Factory(Provider<Lifecycle> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public AppOpenStateController get() {
    return newInstance(lifecycleProvider.get());
  }

  public static AppOpenStateController_Factory create(Provider<Lifecycle> lifecycleProvider) {
    return new AppOpenStateController_Factory(lifecycleProvider);
  }

  public static AppOpenStateController newInstance(Lifecycle lifecycle) {
    return new AppOpenStateController(lifecycle);
  }
}
