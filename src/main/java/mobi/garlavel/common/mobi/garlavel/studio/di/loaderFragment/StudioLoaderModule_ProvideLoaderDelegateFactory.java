/*
 * Adapts StudioLoaderModule.provideLoaderDelegate into a Dagger Factory for StudioLoadingDelegate.
 * The module object is held directly because its provides method is an instance method. The
 * restriction provider, navigator and two criteria come through providers that are read on each
 * get(). The static provideLoaderDelegate is the shared path: get() uses it, and
 * DaggerStudioLoaderFragmentComponent calls it directly with values it resolved itself.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDelegate;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioRestrictionProvider;
import mobi.garlavel.studio.StudioNavigator;
import mobi.garlavel.studio.ab.StudioCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioLoaderModule_ProvideLoaderDelegateFactory implements Factory<StudioLoadingDelegate> {
  /**
   * The same module object serves every get(), so any state it keeps is shared by all delegates it
   * makes.
   */
  private final StudioLoaderModule module;

  /**
   * Resolved on every get(), so the delegate's restriction source is a new one unless that binding
   * is scoped.
   */
  private final Provider<StudioRestrictionProvider> restrictionProvider;

  private final Provider<StudioNavigator> navigatorProvider;

  private final Provider<ChallengesCriterion> challengesCriterionProvider;

  private final Provider<StudioCriterion> studioCriterionProvider;

  public StudioLoaderModule_ProvideLoaderDelegateFactory(StudioLoaderModule module,
      Provider<StudioRestrictionProvider> restrictionProvider,
      Provider<StudioNavigator> navigatorProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<StudioCriterion> studioCriterionProvider) {
    this.module = module;
    this.restrictionProvider = restrictionProvider;
    this.navigatorProvider = navigatorProvider;
    this.challengesCriterionProvider = challengesCriterionProvider;
    this.studioCriterionProvider = studioCriterionProvider;
  }

  @Override
  public StudioLoadingDelegate get() {
    // Each call asks all four providers again and makes a new delegate; nothing is cached.
    return provideLoaderDelegate(module, restrictionProvider.get(), navigatorProvider.get(), challengesCriterionProvider.get(), studioCriterionProvider.get());
  }

  public static StudioLoaderModule_ProvideLoaderDelegateFactory create(
      StudioLoaderModule module, Provider<StudioRestrictionProvider> restrictionProvider,
      Provider<StudioNavigator> navigatorProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<StudioCriterion> studioCriterionProvider) {
    return new StudioLoaderModule_ProvideLoaderDelegateFactory(module, restrictionProvider, navigatorProvider, challengesCriterionProvider, studioCriterionProvider);
  }

  public static StudioLoadingDelegate provideLoaderDelegate(StudioLoaderModule instance,
      StudioRestrictionProvider restrictionProvider, StudioNavigator navigator,
      ChallengesCriterion challengesCriterion, StudioCriterion studioCriterion) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here, so callers never receive a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideLoaderDelegate(restrictionProvider, navigator, challengesCriterion, studioCriterion));
  }
}
