/*
 * Supplies PinContentManager objects wired with a Lottie animator, the sharing-actions view model
 * and the app feature helper. The constructor only stores the three Providers, and nothing is
 * resolved until get. get fetches one value from each Provider and passes them to newInstance, so
 * a new manager is built on every call.
 */
package mobi.garlavel.social.share.actions.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PinContentManager_Factory implements Factory<PinContentManager> {
  private final Provider<GalleryLottieAnimator> animatorProvider;

  private final Provider<SharingActionsViewModel> sharingViewModelProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public PinContentManager_Factory(Provider<GalleryLottieAnimator> animatorProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.animatorProvider = animatorProvider;
    this.sharingViewModelProvider = sharingViewModelProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public PinContentManager get() {
    // Argument order must match the PinContentManager constructor: animator, view model, feature
    // helper. Whether repeated calls share one view model depends on how its Provider is bound,
    // not on this class.
    return newInstance(animatorProvider.get(), sharingViewModelProvider.get(), appFeaturesHelperProvider.get());
  }

  public static PinContentManager_Factory create(
      Provider<GalleryLottieAnimator> animatorProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new PinContentManager_Factory(animatorProvider, sharingViewModelProvider, appFeaturesHelperProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and want to skip the
   * Providers.
   */
  public static PinContentManager newInstance(GalleryLottieAnimator animator,
      SharingActionsViewModel sharingViewModel, GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new PinContentManager(animator, sharingViewModel, appFeaturesHelper);
  }
}
