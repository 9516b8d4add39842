/*
 * Wraps AppModule.provideWebViewConfigurator in a Factory with no dependencies. Each get() calls
 * the module method and passes the result through checkNotNullFromProvides, which throws if the
 * module returned null. The recorded Singleton scope is not enforced here, because the class holds
 * only the module reference.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.app.WebViewConfigurator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideWebViewConfiguratorFactory implements Factory<WebViewConfigurator> {
  private final AppModule module;

  public AppModule_ProvideWebViewConfiguratorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebViewConfigurator get() {
    return provideWebViewConfigurator(module);
  }

  public static AppModule_ProvideWebViewConfiguratorFactory create(AppModule module) {
    return new AppModule_ProvideWebViewConfiguratorFactory(module);
  }

  public static WebViewConfigurator provideWebViewConfigurator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewConfigurator());
  }
}
