/*
 * Exposes AppModule.provideWeakHandler as a Factory<WeakHandler> that needs no other dependencies;
 * get() simply calls the module through the null-checking static helper. The Singleton scope is
 * recorded as metadata only, since this class stores no handler between calls.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.extras.os.WeakHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideWeakHandlerFactory implements Factory<WeakHandler> {
  private final AppModule module;

  public AppModule_ProvideWeakHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeakHandler get() {
    return provideWeakHandler(module);
  }

  public static AppModule_ProvideWeakHandlerFactory create(AppModule module) {
    return new AppModule_ProvideWeakHandlerFactory(module);
  }

  public static WeakHandler provideWeakHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeakHandler());
  }
}
