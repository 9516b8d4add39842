/*
 * Supplies SwitchItemViewBinder objects via Dagger's Factory interface. It stores one provider for
 * IabGdprViewModel and one for PrivacyAnalyticsTracker. get() pulls a value from each and forwards
 * them to newInstance, which constructs the binder, while create() builds a factory around the two
 * providers.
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
public final class SwitchItemViewBinder_Factory implements Factory<SwitchItemViewBinder> {
  private final Provider<IabGdprViewModel> modelProvider;

  private final Provider<PrivacyAnalyticsTracker> trackerProvider;

  public SwitchItemViewBinder_Factory(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    this.modelProvider = modelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SwitchItemViewBinder get() {
    // No result is cached, so two get() calls give two distinct binders even when the providers
    // return the same model and tracker.
    return newInstance(modelProvider.get(), trackerProvider.get());
  }

  public static SwitchItemViewBinder_Factory create(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    return new SwitchItemViewBinder_Factory(modelProvider, trackerProvider);
  }

  public static SwitchItemViewBinder newInstance(IabGdprViewModel model,
      PrivacyAnalyticsTracker tracker) {
    return new SwitchItemViewBinder(model, tracker);
  }
}
