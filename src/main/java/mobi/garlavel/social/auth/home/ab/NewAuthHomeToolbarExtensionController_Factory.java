/*
 * Builds NewAuthHomeToolbarExtensionController from an Activity and a deferred handle to the
 * RootNavigationController. The Activity is resolved eagerly on each get call. The navigation
 * controller is wrapped with DoubleCheck.lazy, so it is looked up only when the extension
 * controller first asks for it. newInstance then passes both to the constructor. No scope is
 * recorded, and every get call yields a new controller.
 */
package mobi.garlavel.social.auth.home.ab;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAuthHomeToolbarExtensionController_Factory implements Factory<NewAuthHomeToolbarExtensionController> {
  private final Provider<Activity> activityProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  public NewAuthHomeToolbarExtensionController_Factory(Provider<Activity> activityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    this.activityProvider = activityProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
  }

  @Override
  public NewAuthHomeToolbarExtensionController get() {
    // DoubleCheck.lazy calls rootNavigationControllerProvider.get at most once, on the first
    // Lazy.get, and caches that result with double-checked locking. Each get call here makes a new
    // Lazy, so the caching applies per extension controller.
    return newInstance(activityProvider.get(), DoubleCheck.lazy(rootNavigationControllerProvider));
  }

  public static NewAuthHomeToolbarExtensionController_Factory create(
      Provider<Activity> activityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    return new NewAuthHomeToolbarExtensionController_Factory(activityProvider, rootNavigationControllerProvider);
  }

  // The second parameter is typed Lazy even though its name says provider. Callers must pass a
  // Lazy, and the constructor receives the wrapper, not a resolved navigation controller.
  public static NewAuthHomeToolbarExtensionController newInstance(Activity activity,
      Lazy<RootNavigationController> rootNavigationControllerProvider) {
    return new NewAuthHomeToolbarExtensionController(activity, rootNavigationControllerProvider);
  }
}
