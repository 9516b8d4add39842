/*
 * Dagger factory that builds a SettingsMviArchCriterion from a GarlaVelAppFeaturesHelper. get()
 * asks the helper provider and passes the result to newInstance, which calls the constructor. No
 * scope is recorded, so every get() constructs a new criterion.
 */
package mobi.garlavel.profile.settings.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsMviArchCriterion_Factory implements Factory<SettingsMviArchCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

  public SettingsMviArchCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingsMviArchCriterion get() {
    // The helper is requested on every call, so each criterion wraps whatever helper the provider
    // returns at that moment.
    return newInstance(helperProvider.get());
  }

  public static SettingsMviArchCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    return new SettingsMviArchCriterion_Factory(helperProvider);
  }

  // Static path for callers that already hold a helper.
  public static SettingsMviArchCriterion newInstance(GarlaVelAppFeaturesHelper helper) {
    return new SettingsMviArchCriterion(helper);
  }
}
