/*
 * Builds a StudioOpenInteractions from a RootNavigationController. get() resolves the controller
 * provider on every call and forwards the result to newInstance, which only runs the constructor,
 * so every call gives a separate instance.
 */
package mobi.garlavel.studio.v2.main.interactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioOpenInteractions_Factory implements Factory<StudioOpenInteractions> {
  private final Provider<RootNavigationController> controllerProvider;

  public StudioOpenInteractions_Factory(Provider<RootNavigationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public StudioOpenInteractions get() {
    return newInstance(controllerProvider.get());
  }

  public static StudioOpenInteractions_Factory create(
      Provider<RootNavigationController> controllerProvider) {
    return new StudioOpenInteractions_Factory(controllerProvider);
  }

  /**
   * Static entry point that takes an already resolved controller, for callers that hold the value
   * rather than a Provider.
   */
  public static StudioOpenInteractions newInstance(RootNavigationController controller) {
    return new StudioOpenInteractions(controller);
  }
}
