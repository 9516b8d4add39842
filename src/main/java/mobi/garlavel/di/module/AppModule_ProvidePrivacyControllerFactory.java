/*
 * Supplies a PrivacyController by calling AppModule.providePrivacyController, with no dependency
 * other than the module instance. The static helper turns a null return into a
 * NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.privacy.PrivacyController;

/**
 * Empty scope metadata marks the binding as unscoped, so each injection calls the module method
 * again and may receive a new controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePrivacyControllerFactory implements Factory<PrivacyController> {
  private final AppModule module;

  public AppModule_ProvidePrivacyControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PrivacyController get() {
    return providePrivacyController(module);
  }

  public static AppModule_ProvidePrivacyControllerFactory create(AppModule module) {
    return new AppModule_ProvidePrivacyControllerFactory(module);
  }

  public static PrivacyController providePrivacyController(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivacyController());
  }
}
