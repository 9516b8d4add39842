/*
 * Supplies the app's Prefs instance through Dagger's Factory interface by delegating to
 * AppModule.providePrefs. get() forwards to the static providePrefs, which turns a null result
 * into a NullPointerException, so injectors never receive null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.app.prefs.Prefs;

/**
 * The Singleton scope is only recorded here: this factory caches nothing and calls the module on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  public AppModule_ProvidePrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Prefs get() {
    return providePrefs(module);
  }

  public static AppModule_ProvidePrefsFactory create(AppModule module) {
    return new AppModule_ProvidePrefsFactory(module);
  }

  public static Prefs providePrefs(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs());
  }
}
