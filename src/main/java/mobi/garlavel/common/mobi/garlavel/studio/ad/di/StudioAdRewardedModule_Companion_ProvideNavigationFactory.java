/*
 * Supplies StudioAdRewardedNavigation by calling
 * StudioAdRewardedModule.Companion.provideNavigation with the activity and a StudioNavigator.
 * create() stores both providers, get() resolves them in that order, and the static
 * provideNavigation makes the call and checks the result. The factory holds no instance; the
 * feature scope recorded on it matters only to a component that wraps it in a caching provider.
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
public final class StudioAdRewardedModule_Companion_ProvideNavigationFactory implements Factory<StudioAdRewardedNavigation> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<StudioNavigator> studioNavigatorProvider;

  public StudioAdRewardedModule_Companion_ProvideNavigationFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.studioNavigatorProvider = studioNavigatorProvider;
  }

  @Override
  public StudioAdRewardedNavigation get() {
    // Both providers are read on every call, so without an outer cache each get() asks the module
    // for a new navigation object.
    return provideNavigation(activityProvider.get(), studioNavigatorProvider.get());
  }

  public static StudioAdRewardedModule_Companion_ProvideNavigationFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<StudioNavigator> studioNavigatorProvider) {
    return new StudioAdRewardedModule_Companion_ProvideNavigationFactory(activityProvider, studioNavigatorProvider);
  }

  public static StudioAdRewardedNavigation provideNavigation(FragmentActivity activity,
      StudioNavigator studioNavigator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive a null navigation.
    return Preconditions.checkNotNullFromProvides(StudioAdRewardedModule.Companion.provideNavigation(activity, studioNavigator));
  }
}
