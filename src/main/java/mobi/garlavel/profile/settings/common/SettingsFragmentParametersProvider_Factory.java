/*
 * Dagger factory that builds a SettingsFragmentParametersProvider from a SettingsMviArchCriterion.
 * get() asks the criterion provider and hands the result to newInstance, which calls the
 * constructor. No scope is recorded, so every get() produces a fresh instance.
 */
package mobi.garlavel.profile.settings.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentParametersProvider_Factory implements Factory<SettingsFragmentParametersProvider> {
  private final Provider<SettingsMviArchCriterion> criterionProvider;

  public SettingsFragmentParametersProvider_Factory(
      Provider<SettingsMviArchCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public SettingsFragmentParametersProvider get() {
    // The criterion is fetched on each call, so every new instance receives whatever criterion the
    // provider returns at that moment.
    return newInstance(criterionProvider.get());
  }

  public static SettingsFragmentParametersProvider_Factory create(
      Provider<SettingsMviArchCriterion> criterionProvider) {
    return new SettingsFragmentParametersProvider_Factory(criterionProvider);
  }

  // Static path for callers that already hold a criterion.
  public static SettingsFragmentParametersProvider newInstance(
      SettingsMviArchCriterion criterion) {
    return new SettingsFragmentParametersProvider(criterion);
  }
}
