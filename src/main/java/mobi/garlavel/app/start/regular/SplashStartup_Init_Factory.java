/*
 * Supplies SplashStartup.Init to Dagger by resolving an ApplicationController on each get() and
 * handing it to the Init constructor through newInstance. create() wraps a provider in a new
 * factory. The factory keeps no instance of its own, so whether Init objects share a controller
 * depends only on how its binding is scoped.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.ApplicationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashStartup_Init_Factory implements Factory<SplashStartup.Init> {
  private final Provider<ApplicationController> applicationControllerProvider;

  public SplashStartup_Init_Factory(
      Provider<ApplicationController> applicationControllerProvider) {
    this.applicationControllerProvider = applicationControllerProvider;
  }

  @Override
  public SplashStartup.Init get() {
    return newInstance(applicationControllerProvider.get());
  }

  public static SplashStartup_Init_Factory create(
      Provider<ApplicationController> applicationControllerProvider) {
    return new SplashStartup_Init_Factory(applicationControllerProvider);
  }

  public static SplashStartup.Init newInstance(
      ApplicationController applicationController) {
    return new SplashStartup.Init(applicationController);
  }
}
