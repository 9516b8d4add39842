/*
 * Supplies the android.os.Handler binding from AppModule, built from a WeakHandler obtained
 * through its provider. get() fetches the WeakHandler, and the static provide method passes it to
 * the module and throws NullPointerException on a null result.
 */
package mobi.garlavel.di.module;

import android.os.Handler;

import co.milavia.bricks.extras.os.WeakHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  private final Provider<WeakHandler> weakHandlerProvider;

  public AppModule_ProvideHandlerFactory(AppModule module,
      Provider<WeakHandler> weakHandlerProvider) {
    this.module = module;
    this.weakHandlerProvider = weakHandlerProvider;
  }

  @Override
  public Handler get() {
    // The WeakHandler is resolved on every get(), before the module method runs. This factory
    // caches neither the WeakHandler nor the Handler.
    return provideHandler(module, weakHandlerProvider.get());
  }

  public static AppModule_ProvideHandlerFactory create(AppModule module,
      Provider<WeakHandler> weakHandlerProvider) {
    return new AppModule_ProvideHandlerFactory(module, weakHandlerProvider);
  }

  public static Handler provideHandler(AppModule instance, WeakHandler weakHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(weakHandler));
  }
}
