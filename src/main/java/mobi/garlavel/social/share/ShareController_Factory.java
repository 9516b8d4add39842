/*
 * Builds ShareController instances for Dagger injection. Six Provider references are held, one for
 * each ShareController constructor dependency. get() resolves every provider at call time and
 * passes the values to newInstance, which calls the constructor in a fixed order. create wraps the
 * providers in a new factory, and newInstance serves callers whose dependencies are already
 * resolved. The factory keeps no state beyond its providers, so each get() call asks every
 * provider again and builds a new ShareController.
 */
package mobi.garlavel.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.social.share.link.LinkShareDataProvider;

/**
 * The ActivityScope recorded here is only metadata for Dagger. This factory caches nothing itself;
 * any one-instance-per-activity behaviour comes from how Dagger wraps it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareController_Factory implements Factory<ShareController> {
  // Providers stay unresolved, so each dependency is fetched only when get() runs, not when the
  // factory is built.
  private final Provider<InnerAnalytic> analyticProvider;

  private final Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider;

  private final Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider;

  private final Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider;

  private final Provider<InterstitialActionClickController> interstitialActionClickControllerProvider;

  private final Provider<InterstitialActionCriterion> interstitialActionCriterionProvider;

  public ShareController_Factory(Provider<InnerAnalytic> analyticProvider,
      Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider,
      Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider,
      Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider,
      Provider<InterstitialActionClickController> interstitialActionClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider) {
    this.analyticProvider = analyticProvider;
    this.linkShareDataProviderFactoryProvider = linkShareDataProviderFactoryProvider;
    this.contentShareDataProviderFactoryProvider = contentShareDataProviderFactoryProvider;
    this.commentShareDataProviderFactoryProvider = commentShareDataProviderFactoryProvider;
    this.interstitialActionClickControllerProvider = interstitialActionClickControllerProvider;
    this.interstitialActionCriterionProvider = interstitialActionCriterionProvider;
  }

  @Override
  public ShareController get() {
    // Provider order here must match the parameters of newInstance. The three share-data factories
    // have distinct types, so a swapped order fails to compile rather than mixing them up
    // silently.
    return newInstance(analyticProvider.get(), linkShareDataProviderFactoryProvider.get(), contentShareDataProviderFactoryProvider.get(), commentShareDataProviderFactoryProvider.get(), interstitialActionClickControllerProvider.get(), interstitialActionCriterionProvider.get());
  }

  public static ShareController_Factory create(Provider<InnerAnalytic> analyticProvider,
      Provider<LinkShareDataProvider.Factory> linkShareDataProviderFactoryProvider,
      Provider<ContentShareDataProvider.Factory> contentShareDataProviderFactoryProvider,
      Provider<CommentShareDataProvider.Factory> commentShareDataProviderFactoryProvider,
      Provider<InterstitialActionClickController> interstitialActionClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider) {
    // Takes the same six providers in the same order as the constructor, which is what lets
    // generated components build the factory without calling new.
    return new ShareController_Factory(analyticProvider, linkShareDataProviderFactoryProvider, contentShareDataProviderFactoryProvider, commentShareDataProviderFactoryProvider, interstitialActionClickControllerProvider, interstitialActionCriterionProvider);
  }

  public static ShareController newInstance(InnerAnalytic analytic,
      LinkShareDataProvider.Factory linkShareDataProviderFactory,
      ContentShareDataProvider.Factory contentShareDataProviderFactory,
      CommentShareDataProvider.Factory commentShareDataProviderFactory,
      InterstitialActionClickController interstitialActionClickController,
      InterstitialActionCriterion interstitialActionCriterion) {
    // Argument order follows the ShareController constructor exactly; any change to that
    // constructor's signature must be mirrored here and in get().
    return new ShareController(analytic, linkShareDataProviderFactory, contentShareDataProviderFactory, commentShareDataProviderFactory, interstitialActionClickController, interstitialActionCriterion);
  }
}
