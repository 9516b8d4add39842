/*
 * Exposes the FragmentManager returned by ActivityModule.provideFragmentManager with no scope and
 * no qualifier, so each get() asks the module again and any injection site needing a plain
 * FragmentManager can receive it.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  // The module is the only dependency; nothing else is resolved before it is called.
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(ActivityModule module) {
    // Throws NullPointerException if the module returns null, so callers never get a null
    // FragmentManager.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentManager());
  }
}
