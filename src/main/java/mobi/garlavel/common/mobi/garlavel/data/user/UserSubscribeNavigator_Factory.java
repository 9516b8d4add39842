/*
 * Builds a UserSubscribeNavigator around an Activity: get() resolves the activity provider and
 * passes the result to newInstance(). Because the binding has no scope, every get() yields a new
 * navigator tied to whichever Activity the provider returns at that moment.
 */
package mobi.garlavel.common.mobi.garlavel.data.user;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSubscribeNavigator_Factory implements Factory<UserSubscribeNavigator> {
  private final Provider<Activity> activityProvider;

  public UserSubscribeNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UserSubscribeNavigator get() {
    return newInstance(activityProvider.get());
  }

  public static UserSubscribeNavigator_Factory create(Provider<Activity> activityProvider) {
    return new UserSubscribeNavigator_Factory(activityProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the Activity.
   */
  public static UserSubscribeNavigator newInstance(Activity activity) {
    return new UserSubscribeNavigator(activity);
  }
}
