/*
 * Exposes the activity's Lifecycle from ActivityModule.provideActivityLifecycle as an unscoped
 * binding, so every get() asks the module again.
 */
package mobi.garlavel.di.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideActivityLifecycleFactory implements Factory<Lifecycle> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityLifecycleFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideActivityLifecycle(module);
  }

  public static ActivityModule_ProvideActivityLifecycleFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityLifecycleFactory(module);
  }

  public static Lifecycle provideActivityLifecycle(ActivityModule module) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideActivityLifecycle());
  }
}
