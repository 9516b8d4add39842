/*
 * Produces PromoStudioV2Criterion objects that depend only on Prefs: get() reads the Prefs
 * provider, and newInstance passes the value to the constructor without keeping an instance
 * between calls.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class PromoStudioV2Criterion_Factory implements Factory<PromoStudioV2Criterion> {
  private final Provider<Prefs> prefsProvider;

  public PromoStudioV2Criterion_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PromoStudioV2Criterion get() {
    return newInstance(prefsProvider.get());
  }

  public static PromoStudioV2Criterion_Factory create(Provider<Prefs> prefsProvider) {
    return new PromoStudioV2Criterion_Factory(prefsProvider);
  }

  /**
   * Lets callers that already hold a Prefs build the criterion directly, without a provider.
   */
  public static PromoStudioV2Criterion newInstance(Prefs prefs) {
    return new PromoStudioV2Criterion(prefs);
  }
}
