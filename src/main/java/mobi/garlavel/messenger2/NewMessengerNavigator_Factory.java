/*
 * Dagger factory for NewMessengerNavigator, built from an AppCompatActivity and the app Config,
 * each fetched from its Provider when get runs. The ActivityScope metadata marks the navigator for
 * per-activity reuse by the component, while the factory itself constructs a new one on each call.
 */
package mobi.garlavel.messenger2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NewMessengerNavigator_Factory implements Factory<NewMessengerNavigator> {
  /**
   * The activity is requested as AppCompatActivity, so the component must bind that exact type,
   * not a plain Activity as the chat navigator factory does.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  public NewMessengerNavigator_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider) {
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewMessengerNavigator get() {
    return newInstance(activityProvider.get(), configProvider.get());
  }

  public static NewMessengerNavigator_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider) {
    return new NewMessengerNavigator_Factory(activityProvider, configProvider);
  }

  public static NewMessengerNavigator newInstance(AppCompatActivity activity, Config config) {
    return new NewMessengerNavigator(activity, config);
  }
}
