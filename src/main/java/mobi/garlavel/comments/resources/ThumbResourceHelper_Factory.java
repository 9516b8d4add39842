/*
 * Supplies ThumbResourceHelper objects through Dagger's Factory interface. Each get call takes the
 * Activity from its provider and constructs a new helper. The metadata marks the type as
 * fragment-scoped. Any reuse of one instance comes from the component holding this factory, not
 * from this class.
 */
package mobi.garlavel.comments.resources;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ThumbResourceHelper_Factory implements Factory<ThumbResourceHelper> {
  private final Provider<Activity> activityProvider;

  public ThumbResourceHelper_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ThumbResourceHelper get() {
    return newInstance(activityProvider.get());
  }

  public static ThumbResourceHelper_Factory create(Provider<Activity> activityProvider) {
    return new ThumbResourceHelper_Factory(activityProvider);
  }

  public static ThumbResourceHelper newInstance(Activity activity) {
    return new ThumbResourceHelper(activity);
  }
}
