/*
 * Supplies FacebookLoginCriterion instances from four providers: preferences, a
 * FacebookAuthCriterion, the auth session manager and the experiments helper. create wraps the
 * providers in a factory, and each get call resolves every provider once. The values then go to
 * newInstance, which invokes the four-argument constructor. The empty ScopeMetadata records no
 * scope for the target, and the factory stores nothing, so each get call yields a separate
 * criterion object.
 */
package mobi.garlavel.social.auth.facebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLoginCriterion_Factory implements Factory<FacebookLoginCriterion> {
  // Providers are kept rather than values so that every get call resolves the dependencies afresh.
  // Whether that gives a new object or a shared one depends on each dependency's own binding.
  private final Provider<Prefs> prefsProvider;

  private final Provider<FacebookAuthCriterion> facebookAuthCriterionProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public FacebookLoginCriterion_Factory(Provider<Prefs> prefsProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.facebookAuthCriterionProvider = facebookAuthCriterionProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public FacebookLoginCriterion get() {
    // The argument order must match the constructor's parameter order. The providers run left to
    // right, so a failure in experimentsHelperProvider happens after the other three have already
    // been resolved.
    return newInstance(prefsProvider.get(), facebookAuthCriterionProvider.get(), authSessionManagerProvider.get(), experimentsHelperProvider.get());
  }

  public static FacebookLoginCriterion_Factory create(Provider<Prefs> prefsProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new FacebookLoginCriterion_Factory(prefsProvider, facebookAuthCriterionProvider, authSessionManagerProvider, experimentsHelperProvider);
  }

  // Static path for callers that already have all four dependencies. It adds nothing beyond the
  // constructor call, so any null passed in goes straight through to FacebookLoginCriterion.
  public static FacebookLoginCriterion newInstance(Prefs prefs,
      FacebookAuthCriterion facebookAuthCriterion, AuthSessionManager authSessionManager,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new FacebookLoginCriterion(prefs, facebookAuthCriterion, authSessionManager, experimentsHelper);
  }
}
