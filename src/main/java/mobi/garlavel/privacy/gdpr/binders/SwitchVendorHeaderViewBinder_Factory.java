/*
 * Supplies SwitchVendorHeaderViewBinder objects through Dagger's Factory interface. Providers for
 * IabGdprViewModel and PrivacyAnalyticsTracker are stored at construction. get() resolves both and
 * passes them through newInstance to the binder constructor, and create() is a static way to build
 * the factory from those providers.
 */
package mobi.garlavel.privacy.gdpr.binders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker;
import mobi.garlavel.privacy.gdpr.IabGdprViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchVendorHeaderViewBinder_Factory implements Factory<SwitchVendorHeaderViewBinder> {
  private final Provider<IabGdprViewModel> modelProvider;

  private final Provider<PrivacyAnalyticsTracker> trackerProvider;

  public SwitchVendorHeaderViewBinder_Factory(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    this.modelProvider = modelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SwitchVendorHeaderViewBinder get() {
    return newInstance(modelProvider.get(), trackerProvider.get());
  }

  public static SwitchVendorHeaderViewBinder_Factory create(
      Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    return new SwitchVendorHeaderViewBinder_Factory(modelProvider, trackerProvider);
  }

  // Direct construction path: callers that already hold a model and a tracker can skip the factory
  // and its providers entirely.
  public static SwitchVendorHeaderViewBinder newInstance(IabGdprViewModel model,
      PrivacyAnalyticsTracker tracker) {
    return new SwitchVendorHeaderViewBinder(model, tracker);
  }
}
