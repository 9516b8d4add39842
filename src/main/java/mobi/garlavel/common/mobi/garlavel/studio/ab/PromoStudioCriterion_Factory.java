/*
 * Creates PromoStudioCriterion objects from a StudioCriterion, the app Prefs and an
 * AuthSessionManager. The three providers captured by create() are queried on every get(), and
 * newInstance forwards their values to the constructor in the same order. No instance is kept
 * here; any sharing that the dagger.Reusable scope allows is up to the container holding this
 * factory.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.ab.StudioCriterion;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class PromoStudioCriterion_Factory implements Factory<PromoStudioCriterion> {
  private final Provider<StudioCriterion> studioCriterionProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public PromoStudioCriterion_Factory(Provider<StudioCriterion> studioCriterionProvider,
      Provider<Prefs> prefsProvider, Provider<AuthSessionManager> authSessionManagerProvider) {
    this.studioCriterionProvider = studioCriterionProvider;
    this.prefsProvider = prefsProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public PromoStudioCriterion get() {
    // Each call reads all three providers, so a scoped provider yields its shared object while an
    // unscoped one yields a new object every time.
    return newInstance(studioCriterionProvider.get(), prefsProvider.get(), authSessionManagerProvider.get());
  }

  public static PromoStudioCriterion_Factory create(
      Provider<StudioCriterion> studioCriterionProvider, Provider<Prefs> prefsProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new PromoStudioCriterion_Factory(studioCriterionProvider, prefsProvider, authSessionManagerProvider);
  }

  public static PromoStudioCriterion newInstance(StudioCriterion studioCriterion, Prefs prefs,
      AuthSessionManager authSessionManager) {
    return new PromoStudioCriterion(studioCriterion, prefs, authSessionManager);
  }
}
