/*
 * Exposes the singleton-scoped IntentsMonitor, which AppModule's provideIntentsMonitor creates
 * with no injected inputs; the factory only holds the module and checks the result for null.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.extras.os.IntentsMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideIntentsMonitorFactory implements Factory<IntentsMonitor> {
  private final AppModule module;

  public AppModule_ProvideIntentsMonitorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntentsMonitor get() {
    return provideIntentsMonitor(module);
  }

  public static AppModule_ProvideIntentsMonitorFactory create(AppModule module) {
    return new AppModule_ProvideIntentsMonitorFactory(module);
  }

  public static IntentsMonitor provideIntentsMonitor(AppModule instance) {
    // The module method takes no arguments, so the only failure handled here is a null return,
    // which throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentsMonitor());
  }
}
