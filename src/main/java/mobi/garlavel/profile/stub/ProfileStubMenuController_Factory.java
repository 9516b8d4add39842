/*
 * Builds ProfileStubMenuController for Dagger from providers of the Activity, a Boolean flag, an
 * ExploreMainPageCriterion and a HideSettingsButtonCriterion. get reads each provider once per
 * call, left to right, and passes the values to newInstance, which calls the constructor. create
 * wraps the four providers, and no controller is kept between calls.
 */
package mobi.garlavel.profile.stub;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ProfileStubMenuController_Factory implements Factory<ProfileStubMenuController> {
  private final Provider<Activity> activityProvider;

  /**
   * Typed as Boolean because a Provider yields objects. get unboxes the value into newInstance's
   * boolean parameter, so a null from this provider throws NullPointerException.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<HideSettingsButtonCriterion> hideSettingsButtonCriterionProvider;

  public ProfileStubMenuController_Factory(Provider<Activity> activityProvider,
      Provider<Boolean> booleanProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<HideSettingsButtonCriterion> hideSettingsButtonCriterionProvider) {
    this.activityProvider = activityProvider;
    this.booleanProvider = booleanProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.hideSettingsButtonCriterionProvider = hideSettingsButtonCriterionProvider;
  }

  @Override
  public ProfileStubMenuController get() {
    return newInstance(activityProvider.get(), booleanProvider.get(), exploreMainPageCriterionProvider.get(), hideSettingsButtonCriterionProvider.get());
  }

  public static ProfileStubMenuController_Factory create(Provider<Activity> activityProvider,
      Provider<Boolean> booleanProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<HideSettingsButtonCriterion> hideSettingsButtonCriterionProvider) {
    return new ProfileStubMenuController_Factory(activityProvider, booleanProvider, exploreMainPageCriterionProvider, hideSettingsButtonCriterionProvider);
  }

  /**
   * The unboxed flag arrives here as communityFeedEnabled and is passed to the constructor
   * unchanged, together with the two criteria.
   */
  public static ProfileStubMenuController newInstance(Activity activity, boolean communityFeedEnabled,
      ExploreMainPageCriterion exploreMainPageCriterion,
      HideSettingsButtonCriterion hideSettingsButtonCriterion) {
    return new ProfileStubMenuController(activity, communityFeedEnabled, exploreMainPageCriterion, hideSettingsButtonCriterion);
  }
}
