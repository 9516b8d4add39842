/*
 * Supplies the DefaultPrefs binding from AppModule's no-argument provide method, throwing
 * NullPointerException when the module returns null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.app.prefs.DefaultPrefs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDefaultPrefsFactory implements Factory<DefaultPrefs> {
  private final AppModule module;

  public AppModule_ProvideDefaultPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultPrefs get() {
    // Delegating to the static method keeps the null check in one place for both instance and
    // static callers. The Singleton scope recorded on the class is not applied here.
    return provideDefaultPrefs(module);
  }

  public static AppModule_ProvideDefaultPrefsFactory create(AppModule module) {
    return new AppModule_ProvideDefaultPrefsFactory(module);
  }

  public static DefaultPrefs provideDefaultPrefs(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPrefs());
  }
}
