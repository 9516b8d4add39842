/*
 * Dagger factory for ChatScreenNavigator that combines the root navigation controller, the auth
 * session manager and the current Activity. The ActivityScope metadata records that the component
 * keeps one navigator per activity scope. get() on its own builds a new navigator each call.
 */
package mobi.garlavel.messenger2;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatScreenNavigator_Factory implements Factory<ChatScreenNavigator> {
  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * Supplies the Activity bound in the activity-level component. get reads the three providers in
   * field order.
   */
  private final Provider<Activity> activityProvider;

  public ChatScreenNavigator_Factory(
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider, Provider<Activity> activityProvider) {
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatScreenNavigator get() {
    return newInstance(rootNavigationControllerProvider.get(), authSessionManagerProvider.get(), activityProvider.get());
  }

  public static ChatScreenNavigator_Factory create(
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Activity> activityProvider) {
    return new ChatScreenNavigator_Factory(rootNavigationControllerProvider, authSessionManagerProvider, activityProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies in the same order as the
   * constructor.
   */
  public static ChatScreenNavigator newInstance(RootNavigationController rootNavigationController,
      AuthSessionManager authSessionManager, Activity activity) {
    return new ChatScreenNavigator(rootNavigationController, authSessionManager, activity);
  }
}
