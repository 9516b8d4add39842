/*
 * Creates ChallengeInitStartup.Init for Dagger by taking one ChallengeInfoController from its
 * provider and passing it to the constructor. No scope is recorded, so each get() builds a new
 * Init with whatever controller the provider returns at that moment. create and newInstance are
 * static entry points: create wraps a provider, and newInstance takes a controller that is already
 * built.
 */
package mobi.garlavel.common.mobi.garlavel.app.start.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeInitStartup_Init_Factory implements Factory<ChallengeInitStartup.Init> {
  private final Provider<ChallengeInfoController> controllerProvider;

  public ChallengeInitStartup_Init_Factory(
      Provider<ChallengeInfoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ChallengeInitStartup.Init get() {
    return newInstance(controllerProvider.get());
  }

  public static ChallengeInitStartup_Init_Factory create(
      Provider<ChallengeInfoController> controllerProvider) {
    return new ChallengeInitStartup_Init_Factory(controllerProvider);
  }

  public static ChallengeInitStartup.Init newInstance(ChallengeInfoController controller) {
    return new ChallengeInitStartup.Init(controller);
  }
}
