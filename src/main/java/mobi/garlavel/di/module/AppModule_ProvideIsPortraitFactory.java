/*
 * Supplies a Named Boolean binding whose value AppModule's provideIsPortrait computes from the
 * Resources resolved at get() time.
 */
package mobi.garlavel.di.module;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so the module method runs again on every get() instead of the first answer being
 * reused.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideIsPortraitFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideIsPortraitFactory(
      AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return provideIsPortrait(module, resourcesProvider.get());
  }

  public static AppModule_ProvideIsPortraitFactory create(AppModule module, Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideIsPortraitFactory(module, resourcesProvider);
  }

  /** Proxies {@link AppModule#provideIsPortrait(Resources)}. */
  public static boolean provideIsPortrait(AppModule instance, Resources resources) {
    // No null check is needed because a primitive boolean can never be null.
    return instance.provideIsPortrait(resources);
  }
}
