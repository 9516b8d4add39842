/*
 * Builds AuthByPhoneAnalyticsHelper objects for Dagger from two providers, one for InnerStat and
 * one for AuthReasonProvider. The component gets the factory through create. Each get call asks
 * both providers for a value and hands them to newInstance, which runs the constructor. The
 * factory keeps no built helper between calls.
 */
package mobi.garlavel.social.auth.anlytics.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthByPhoneAnalyticsHelper_Factory implements Factory<AuthByPhoneAnalyticsHelper> {
  private final Provider<InnerStat> innerStatProvider;

  private final Provider<AuthReasonProvider> authReasonProvider;

  public AuthByPhoneAnalyticsHelper_Factory(Provider<InnerStat> innerStatProvider,
      Provider<AuthReasonProvider> authReasonProvider) {
    this.innerStatProvider = innerStatProvider;
    this.authReasonProvider = authReasonProvider;
  }

  @Override
  public AuthByPhoneAnalyticsHelper get() {
    // InnerStat is fetched before AuthReasonProvider because Java evaluates arguments left to
    // right. If either provider throws, no helper is built and the exception reaches the caller of
    // get.
    return newInstance(innerStatProvider.get(), authReasonProvider.get());
  }

  public static AuthByPhoneAnalyticsHelper_Factory create(Provider<InnerStat> innerStatProvider,
      Provider<AuthReasonProvider> authReasonProvider) {
    return new AuthByPhoneAnalyticsHelper_Factory(innerStatProvider, authReasonProvider);
  }

  // Lets code that already holds both dependencies build the helper directly, without going
  // through the providers.
  public static AuthByPhoneAnalyticsHelper newInstance(InnerStat innerStat,
      AuthReasonProvider authReasonProvider) {
    return new AuthByPhoneAnalyticsHelper(innerStat, authReasonProvider);
  }
}
