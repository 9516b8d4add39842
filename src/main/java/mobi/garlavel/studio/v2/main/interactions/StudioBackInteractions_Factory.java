/*
 * Builds a StudioBackInteractions for Dagger. Each get() call asks the activity provider for an
 * AppCompatActivity and passes it to newInstance, so every call returns a new object and nothing
 * is cached here.
 */
package mobi.garlavel.studio.v2.main.interactions;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioBackInteractions_Factory implements Factory<StudioBackInteractions> {
  private final Provider<AppCompatActivity> activityProvider;

  public StudioBackInteractions_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StudioBackInteractions get() {
    // Whether the same activity comes back on each call depends on the provider; the component
    // wraps a fixed instance, so it always does there.
    return newInstance(activityProvider.get());
  }

  public static StudioBackInteractions_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new StudioBackInteractions_Factory(activityProvider);
  }

  public static StudioBackInteractions newInstance(AppCompatActivity activity) {
    return new StudioBackInteractions(activity);
  }
}
