/*
 * Supplies ActivityResultManager to Dagger. get asks the Activity provider for an instance on each
 * call and hands it to newInstance.
 */
package mobi.garlavel.gallery.items;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records ActivityScope for the produced type. The factory itself builds a fresh
 * manager on every get call.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityResultManager_Factory implements Factory<ActivityResultManager> {
  private final Provider<Activity> activityProvider;

  public ActivityResultManager_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityResultManager get() {
    return newInstance(activityProvider.get());
  }

  // Wraps the provider without resolving it, so the Activity is only looked up when get runs.
  public static ActivityResultManager_Factory create(Provider<Activity> activityProvider) {
    return new ActivityResultManager_Factory(activityProvider);
  }

  public static ActivityResultManager newInstance(Activity activity) {
    return new ActivityResultManager(activity);
  }
}
