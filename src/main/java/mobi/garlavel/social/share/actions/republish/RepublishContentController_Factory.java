/*
 * Supplies RepublishContentController objects. Each controller gets preferences, gallery auth
 * checks and navigation, activity-result handling, a Lottie animator, a dialog factory, the
 * sharing-actions view model and interstitial click and criterion helpers. The nine Providers are
 * stored untouched when the factory is built. Each get resolves every one in constructor order and
 * passes the results to newInstance, so a fresh controller is made per call. Whether the
 * dependencies themselves are shared is decided by each Provider.
 */
package mobi.garlavel.social.share.actions.republish;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion;
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RepublishContentController_Factory implements Factory<RepublishContentController> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GalleryAuthCriterion> authCriterionProvider;

  private final Provider<GalleryAuthNavigator> authNavigatorProvider;

  private final Provider<RxActivityResultManager> activityResultManagerProvider;

  private final Provider<GalleryLottieAnimator> animatorProvider;

  private final Provider<AlertDialogRxFactory> dialogFactoryProvider;

  private final Provider<SharingActionsViewModel> sharingViewModelProvider;

  private final Provider<InterstitialActionClickController> interstitialClickControllerProvider;

  private final Provider<InterstitialActionCriterion> interstitialCriterionProvider;

  /**
   * Only assigns fields. None of the nine Providers is called yet, so constructing the factory
   * does not resolve any dependency.
   */
  public RepublishContentController_Factory(Provider<Prefs> prefsProvider,
      Provider<GalleryAuthCriterion> authCriterionProvider,
      Provider<GalleryAuthNavigator> authNavigatorProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<GalleryLottieAnimator> animatorProvider,
      Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<InterstitialActionClickController> interstitialClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialCriterionProvider) {
    this.prefsProvider = prefsProvider;
    this.authCriterionProvider = authCriterionProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.animatorProvider = animatorProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.sharingViewModelProvider = sharingViewModelProvider;
    this.interstitialClickControllerProvider = interstitialClickControllerProvider;
    this.interstitialCriterionProvider = interstitialCriterionProvider;
  }

  @Override
  public RepublishContentController get() {
    // Nine Provider calls run left to right, prefs first and interstitial criterion last, and if
    // one throws the rest are skipped. The interstitial click controller and interstitial
    // criterion have different types, so swapping them in this call would not compile.
    return newInstance(prefsProvider.get(), authCriterionProvider.get(), authNavigatorProvider.get(), activityResultManagerProvider.get(), animatorProvider.get(), dialogFactoryProvider.get(), sharingViewModelProvider.get(), interstitialClickControllerProvider.get(), interstitialCriterionProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same nine-slot order.
   */
  public static RepublishContentController_Factory create(Provider<Prefs> prefsProvider,
      Provider<GalleryAuthCriterion> authCriterionProvider,
      Provider<GalleryAuthNavigator> authNavigatorProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<GalleryLottieAnimator> animatorProvider,
      Provider<AlertDialogRxFactory> dialogFactoryProvider,
      Provider<SharingActionsViewModel> sharingViewModelProvider,
      Provider<InterstitialActionClickController> interstitialClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialCriterionProvider) {
    return new RepublishContentController_Factory(prefsProvider, authCriterionProvider, authNavigatorProvider, activityResultManagerProvider, animatorProvider, dialogFactoryProvider, sharingViewModelProvider, interstitialClickControllerProvider, interstitialCriterionProvider);
  }

  /**
   * This is the only place RepublishContentController is constructed. Any change to that
   * constructor's parameters must be matched here, in get, and in both factory entry points.
   */
  public static RepublishContentController newInstance(Prefs prefs,
      GalleryAuthCriterion authCriterion, GalleryAuthNavigator authNavigator,
      RxActivityResultManager activityResultManager, GalleryLottieAnimator animator,
      AlertDialogRxFactory dialogFactory, SharingActionsViewModel sharingViewModel,
      InterstitialActionClickController interstitialClickController,
      InterstitialActionCriterion interstitialCriterion) {
    return new RepublishContentController(prefs, authCriterion, authNavigator, activityResultManager, animator, dialogFactory, sharingViewModel, interstitialClickController, interstitialCriterion);
  }
}
