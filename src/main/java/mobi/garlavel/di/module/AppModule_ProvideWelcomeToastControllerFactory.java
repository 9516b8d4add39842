/*
 * Provides the singleton WelcomeToastController by resolving the Application from its provider and
 * passing it to AppModule.provideWelcomeToastController. The factory holds just the module and
 * that provider and fetches the Application anew on each get(). Reuse of the controller is left to
 * whatever applies the recorded Singleton scope.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.WelcomeToastController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideWelcomeToastControllerFactory implements Factory<WelcomeToastController> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWelcomeToastControllerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeToastController get() {
    return provideWelcomeToastController(module, applicationProvider.get());
  }

  public static AppModule_ProvideWelcomeToastControllerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWelcomeToastControllerFactory(module, applicationProvider);
  }

  public static WelcomeToastController provideWelcomeToastController(AppModule instance,
      Application application) {
    // A null return from the module becomes a NullPointerException here, instead of a null
    // controller reaching the object that requested it.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeToastController(application));
  }
}
