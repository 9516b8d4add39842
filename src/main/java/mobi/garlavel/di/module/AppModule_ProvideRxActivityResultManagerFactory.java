/*
 * Supplies the RxActivityResultManager by calling AppModule.provideRxActivityResultManager, with
 * no other dependencies. The binding is declared Singleton, but this class keeps no instance, so
 * one manager is shared across injection sites only if the component applies the scope. A null
 * return is rejected with a NullPointerException.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRxActivityResultManagerFactory implements Factory<RxActivityResultManager> {
  private final AppModule module;

  public AppModule_ProvideRxActivityResultManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxActivityResultManager get() {
    return provideRxActivityResultManager(module);
  }

  public static AppModule_ProvideRxActivityResultManagerFactory create(AppModule module) {
    return new AppModule_ProvideRxActivityResultManagerFactory(module);
  }

  public static RxActivityResultManager provideRxActivityResultManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxActivityResultManager());
  }
}
