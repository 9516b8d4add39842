/*
 * Builds SocialRegCriterion objects around a GarlaVelAppExperimentsHelper from a Provider. create
 * wraps the provider, get resolves the helper each time it is called, and newInstance invokes the
 * constructor. The reusable scope lets the injection graph share instances where it sees fit.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * dagger.Reusable permits caching of instances but does not promise one instance; code using the
 * criterion must not depend on identity or on holding state across requests.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class SocialRegCriterion_Factory implements Factory<SocialRegCriterion> {
  /**
   * Resolved at get time, not when the factory is built.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public SocialRegCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public SocialRegCriterion get() {
    // Builds a new criterion on every call; any sharing allowed by the reusable scope happens
    // outside this factory.
    return newInstance(experimentsHelperProvider.get());
  }

  public static SocialRegCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new SocialRegCriterion_Factory(experimentsHelperProvider);
  }

  /**
   * Direct constructor path for a helper already in hand.
   */
  public static SocialRegCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new SocialRegCriterion(experimentsHelper);
  }
}
