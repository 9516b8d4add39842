/*
 * Builds a CloseButtonPresenter for Dagger from three providers: an Activity, an
 * AuthReasonProvider and a StartIntentHandler. The empty scope metadata means nothing is cached
 * here, so every get() call yields a fresh presenter with freshly requested arguments. The
 * StartIntentHandler is handed over only as a lazy handle.
 */
package mobi.garlavel.social.auth.home.social;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.splash.StartIntentHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseButtonPresenter_Factory implements Factory<CloseButtonPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<AuthReasonProvider> authReasonProvider;

  private final Provider<StartIntentHandler> startIntentHandlerProvider;

  public CloseButtonPresenter_Factory(Provider<Activity> activityProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider) {
    this.activityProvider = activityProvider;
    this.authReasonProvider = authReasonProvider;
    this.startIntentHandlerProvider = startIntentHandlerProvider;
  }

  @Override
  public CloseButtonPresenter get() {
    // DoubleCheck.lazy defers the StartIntentHandler lookup until the presenter first calls get()
    // on the handle, then returns that same object on later calls. Each presenter receives its own
    // handle, so that cache is per presenter.
    return newInstance(activityProvider.get(), authReasonProvider.get(), DoubleCheck.lazy(startIntentHandlerProvider));
  }

  public static CloseButtonPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider) {
    return new CloseButtonPresenter_Factory(activityProvider, authReasonProvider, startIntentHandlerProvider);
  }

  // Static entry point that builds a presenter from values already in hand, without going through
  // the providers.
  public static CloseButtonPresenter newInstance(Activity activity,
      AuthReasonProvider authReasonProvider, Lazy<StartIntentHandler> startIntentHandler) {
    return new CloseButtonPresenter(activity, authReasonProvider, startIntentHandler);
  }
}
