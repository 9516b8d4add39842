/*
 * Exposes the singleton-scoped PermissionPrefs that AppModule's providePermissionPrefs creates
 * with no injected inputs; the factory only keeps the module and null-checks what it returns.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.app.prefs.PermissionPrefs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePermissionPrefsFactory implements Factory<PermissionPrefs> {
  private final AppModule module;

  public AppModule_ProvidePermissionPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PermissionPrefs get() {
    // Calls the module on each get(); a single shared instance relies on the component's singleton
    // wrapper.
    return providePermissionPrefs(module);
  }

  public static AppModule_ProvidePermissionPrefsFactory create(AppModule module) {
    return new AppModule_ProvidePermissionPrefsFactory(module);
  }

  public static PermissionPrefs providePermissionPrefs(AppModule instance) {
    // With no inputs, a null return is the only failure handled here, and it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionPrefs());
  }
}
