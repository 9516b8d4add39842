/*
 * Supplies ApplicationStateHeaderProvider for injection by reading an ApplicationStateController
 * from its provider inside get() and passing it to newInstance. The Singleton scope is recorded
 * only as metadata; this class itself returns a new header provider on every get() call.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ApplicationStateController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationStateHeaderProvider_Factory implements Factory<ApplicationStateHeaderProvider> {
  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  public ApplicationStateHeaderProvider_Factory(
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  @Override
  public ApplicationStateHeaderProvider get() {
    return newInstance(applicationStateControllerProvider.get());
  }

  // create() only wraps the provider and reads nothing from it, so the controller is not resolved
  // until get() runs.
  public static ApplicationStateHeaderProvider_Factory create(
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new ApplicationStateHeaderProvider_Factory(applicationStateControllerProvider);
  }

  public static ApplicationStateHeaderProvider newInstance(
      ApplicationStateController applicationStateController) {
    return new ApplicationStateHeaderProvider(applicationStateController);
  }
}
