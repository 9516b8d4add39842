/*
 * Supplies the Lifecycle that ActivityModule exposes, with the module as its only input. Each
 * get() asks the module again and throws if the result is null, so no Lifecycle is kept in this
 * class.
 */
package mobi.garlavel.di.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped. The component therefore never caches the
 * result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final ActivityModule module;

  public ActivityModule_ProvideLifecycleFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideLifecycle(module);
  }

  public static ActivityModule_ProvideLifecycleFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLifecycleFactory(module);
  }

  public static Lifecycle provideLifecycle(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle());
  }
}
