/*
 * Builds AuthByPhoneCriterion objects, supplying a GarlaVelAppExperimentsHelper drawn from a
 * Provider. The factory is made through create and holds only that provider. Each get call
 * resolves the helper at that moment and passes it to newInstance, which calls the constructor.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * No scope is recorded, so every get returns a new criterion unless a caller caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthByPhoneCriterion_Factory implements Factory<AuthByPhoneCriterion> {
  /**
   * Resolved lazily, per request, not when the factory is built.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AuthByPhoneCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public AuthByPhoneCriterion get() {
    // If the helper provider throws, the exception surfaces here and nothing is constructed.
    return newInstance(experimentsHelperProvider.get());
  }

  public static AuthByPhoneCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AuthByPhoneCriterion_Factory(experimentsHelperProvider);
  }

  /**
   * Usable directly when a helper is already at hand, for example in tests, bypassing the
   * provider.
   */
  public static AuthByPhoneCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new AuthByPhoneCriterion(experimentsHelper);
  }
}
