/*
 * Supplies StudioAdRewardedNavigation through the static StudioAdRewardedModule.provideNavigation,
 * which takes the activity and a StudioNavigator. DaggerStudioAdRewardedComponent creates this
 * factory with the activity instance and the parent's navigator and wraps it in DoubleCheck, so
 * the module method runs once per component. get() resolves both providers and delegates to the
 * static provideNavigation, which null-checks the module's result.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdRewardedNavigation;
import mobi.garlavel.studio.StudioNavigator;

@ScopeMetadata("mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class StudioAdRewardedModule_ProvideNavigationFactory implements Factory<StudioAdRewardedNavigation> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<StudioNavigator> studioNavigatorProvider;

  public StudioAdRewardedModule_ProvideNavigationFactory(Provider<FragmentActivity> activityProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.studioNavigatorProvider = studioNavigatorProvider;
  }

  @Override
  public StudioAdRewardedNavigation get() {
    return provideNavigation(activityProvider.get(), studioNavigatorProvider.get());
  }

  public static StudioAdRewardedModule_ProvideNavigationFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    return new StudioAdRewardedModule_ProvideNavigationFactory(activityProvider, studioNavigatorProvider);
  }

  /**
   * Static, so the module call and its null check can be used without providers; a null from the
   * module method raises a NullPointerException here.
   */
  public static StudioAdRewardedNavigation provideNavigation(FragmentActivity activity,
      StudioNavigator studioNavigator) {
    return Preconditions.checkNotNullFromProvides(StudioAdRewardedModule.provideNavigation(activity, studioNavigator));
  }
}
