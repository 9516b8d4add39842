/*
 * Builds MemeExperiencePresenter from an Activity and a RegionManager, each taken from its own
 * provider.
 */
package mobi.garlavel.profile.experience;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.manager.RegionManager;

@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
public final class MemeExperiencePresenter_Factory implements Factory<MemeExperiencePresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<RegionManager> regionManagerProvider;

  public MemeExperiencePresenter_Factory(Provider<Activity> activityProvider,
      Provider<RegionManager> regionManagerProvider) {
    this.activityProvider = activityProvider;
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public MemeExperiencePresenter get() {
    // Every get asks both providers again and constructs a new presenter. The factory keeps no
    // instance, so this class on its own never reuses one.
    return newInstance(activityProvider.get(), regionManagerProvider.get());
  }

  public static MemeExperiencePresenter_Factory create(Provider<Activity> activityProvider,
      Provider<RegionManager> regionManagerProvider) {
    return new MemeExperiencePresenter_Factory(activityProvider, regionManagerProvider);
  }

  /**
   * Builds directly, for callers that already hold both dependencies.
   */
  public static MemeExperiencePresenter newInstance(Activity activity,
      RegionManager regionManager) {
    return new MemeExperiencePresenter(activity, regionManager);
  }
}
