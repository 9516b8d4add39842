/*
 * Creates ChallengeInfoControllerImpl instances for Dagger from a ChallengesApi, a
 * ChallengesCriterion and an Android Context. get() reads the three providers in that order and
 * forwards the values to newInstance, which calls the constructor, while create just wraps the
 * three providers. No scope is recorded, so every get() yields a separate controller, and the
 * Context it receives is whatever the Context provider returns.
 */
package mobi.garlavel.common.mobi.garlavel.challenges;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.challenges.api.ChallengesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeInfoControllerImpl_Factory implements Factory<ChallengeInfoControllerImpl> {
  private final Provider<ChallengesApi> apiProvider;

  private final Provider<ChallengesCriterion> criterionProvider;

  private final Provider<Context> contextProvider;

  public ChallengeInfoControllerImpl_Factory(Provider<ChallengesApi> apiProvider,
      Provider<ChallengesCriterion> criterionProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.criterionProvider = criterionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeInfoControllerImpl get() {
    // Provider calls happen in argument order, so the api provider is asked before the criterion
    // and context providers.
    return newInstance(apiProvider.get(), criterionProvider.get(), contextProvider.get());
  }

  public static ChallengeInfoControllerImpl_Factory create(Provider<ChallengesApi> apiProvider,
      Provider<ChallengesCriterion> criterionProvider, Provider<Context> contextProvider) {
    return new ChallengeInfoControllerImpl_Factory(apiProvider, criterionProvider, contextProvider);
  }

  public static ChallengeInfoControllerImpl newInstance(ChallengesApi api,
      ChallengesCriterion criterion, Context context) {
    return new ChallengeInfoControllerImpl(api, criterion, context);
  }
}
