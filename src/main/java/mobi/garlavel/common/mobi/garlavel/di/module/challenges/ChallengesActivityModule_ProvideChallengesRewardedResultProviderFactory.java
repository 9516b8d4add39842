/*
 * Supplies a ChallengesRewardedResultProvider with no injected dependencies: get simply calls
 * ChallengesActivityModule.provideChallengesRewardedResultProvider on the stored module. The
 * result therefore depends only on the module instance passed to create. The static helper throws
 * NullPointerException if the module returns null.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesActivityModule_ProvideChallengesRewardedResultProviderFactory implements Factory<ChallengesRewardedResultProvider> {
  private final ChallengesActivityModule module;

  // Only the module is stored, and with no Provider fields, get never resolves any other binding.
  public ChallengesActivityModule_ProvideChallengesRewardedResultProviderFactory(
      ChallengesActivityModule module) {
    this.module = module;
  }

  @Override
  public ChallengesRewardedResultProvider get() {
    return provideChallengesRewardedResultProvider(module);
  }

  public static ChallengesActivityModule_ProvideChallengesRewardedResultProviderFactory create(
      ChallengesActivityModule module) {
    return new ChallengesActivityModule_ProvideChallengesRewardedResultProviderFactory(module);
  }

  public static ChallengesRewardedResultProvider provideChallengesRewardedResultProvider(
      ChallengesActivityModule module) {
    return Preconditions.checkNotNull(module.provideChallengesRewardedResultProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
