/*
 * Builds DefaultNonContentSharePopupViewController instances for dependency injection from six
 * providers. The constructor or create() stores the providers. get() pulls one value from each, in
 * constructor-parameter order, and hands them to newInstance(), which calls the controller's
 * constructor directly. newInstance() can also be called on its own when the dependencies are
 * already at hand.
 */
package mobi.garlavel.social.share.view.noncontent;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.ContentActionsManager;
import mobi.garlavel.social.share.view.BottomSheetViewBinder;
import mobi.garlavel.util.SnackHelper;

/**
 * The fragment scope is only recorded here as metadata. This factory keeps no instance, so any
 * per-fragment caching has to happen in whatever holds the factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class DefaultNonContentSharePopupViewController_Factory implements Factory<DefaultNonContentSharePopupViewController> {
  /**
   * Each provider field is held unresolved and is only asked for its value inside get(), so a
   * dependency is not obtained until a controller is built.
   */
  private final Provider<ContentActionsManager> contentActionsManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<ShareController> shareControllerProvider;

  public DefaultNonContentSharePopupViewController_Factory(
      Provider<ContentActionsManager> contentActionsManagerProvider,
      Provider<Activity> activityProvider,
      Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<ShareController> shareControllerProvider) {
    this.contentActionsManagerProvider = contentActionsManagerProvider;
    this.activityProvider = activityProvider;
    this.bottomSheetViewBinderProvider = bottomSheetViewBinderProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.shareControllerProvider = shareControllerProvider;
  }

  /**
   * Every call resolves all six providers again and builds a new controller. The argument order
   * must match the newInstance() parameters, which mirror the controller constructor.
   */
  @Override
  public DefaultNonContentSharePopupViewController get() {
    return newInstance(contentActionsManagerProvider.get(), activityProvider.get(), bottomSheetViewBinderProvider.get(), snackHelperProvider.get(), innerAnalyticProvider.get(), shareControllerProvider.get());
  }

  /**
   * Static alternative to the constructor that passes the providers through unchanged.
   */
  public static DefaultNonContentSharePopupViewController_Factory create(
      Provider<ContentActionsManager> contentActionsManagerProvider,
      Provider<Activity> activityProvider,
      Provider<BottomSheetViewBinder> bottomSheetViewBinderProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<ShareController> shareControllerProvider) {
    return new DefaultNonContentSharePopupViewController_Factory(contentActionsManagerProvider, activityProvider, bottomSheetViewBinderProvider, snackHelperProvider, innerAnalyticProvider, shareControllerProvider);
  }

  /**
   * Skips the providers, so callers that already hold the dependencies can build the controller
   * directly.
   */
  public static DefaultNonContentSharePopupViewController newInstance(
      ContentActionsManager contentActionsManager, Activity activity,
      BottomSheetViewBinder bottomSheetViewBinder, SnackHelper snackHelper,
      InnerAnalytic innerAnalytic, ShareController shareController) {
    return new DefaultNonContentSharePopupViewController(contentActionsManager, activity, bottomSheetViewBinder, snackHelper, innerAnalytic, shareController);
  }
}
