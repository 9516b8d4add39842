/*
 * Creates a ChallengeInfoController from a ComponentsFactory, a ChallengesCriterion and an Android
 * Context, each taken from its provider and forwarded to
 * ChallengeProviderModule.provideChallengeInfoController. Every get call resolves all three again,
 * so any cost or side effect of those providers is paid per call unless the component caches the
 * binding. The static method is the one place the module is invoked, and it is shared by get and
 * by callers that already hold the instances.
 */
package mobi.garlavel.common.mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.common.ComponentsFactory;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProviderModule_ProvideChallengeInfoControllerFactory implements Factory<ChallengeInfoController> {
  private final ChallengeProviderModule module;

  private final Provider<ComponentsFactory> componentsFactoryProvider;

  private final Provider<ChallengesCriterion> challengesCriterionProvider;

  // The Context has no qualifier here, so the controller receives whatever unqualified Context
  // binding the component exposes.
  private final Provider<Context> contextProvider;

  public ChallengeProviderModule_ProvideChallengeInfoControllerFactory(
      ChallengeProviderModule module, Provider<ComponentsFactory> componentsFactoryProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.componentsFactoryProvider = componentsFactoryProvider;
    this.challengesCriterionProvider = challengesCriterionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeInfoController get() {
    // The three provider calls run left to right, so a failure in componentsFactoryProvider stops
    // the two later providers from being touched.
    return provideChallengeInfoController(module, componentsFactoryProvider.get(), challengesCriterionProvider.get(), contextProvider.get());
  }

  public static ChallengeProviderModule_ProvideChallengeInfoControllerFactory create(
      ChallengeProviderModule module, Provider<ComponentsFactory> componentsFactoryProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<Context> contextProvider) {
    return new ChallengeProviderModule_ProvideChallengeInfoControllerFactory(module, componentsFactoryProvider, challengesCriterionProvider, contextProvider);
  }

  public static ChallengeInfoController provideChallengeInfoController(
      ChallengeProviderModule module, ComponentsFactory componentsFactory,
      ChallengesCriterion challengesCriterion, Context context) {
    return Preconditions.checkNotNull(module.provideChallengeInfoController(componentsFactory, challengesCriterion, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
