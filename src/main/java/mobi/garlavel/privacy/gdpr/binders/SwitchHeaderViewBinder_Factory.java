/*
 * Supplies SwitchHeaderViewBinder objects through Dagger's Factory interface, holding providers
 * for IabGdprViewModel and PrivacyAnalyticsTracker. get() resolves both, view model first, and
 * hands them to newInstance, which calls the binder's constructor. create() is the static entry
 * point that wraps two providers in a new factory.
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
public final class SwitchHeaderViewBinder_Factory implements Factory<SwitchHeaderViewBinder> {
  private final Provider<IabGdprViewModel> modelProvider;

  private final Provider<PrivacyAnalyticsTracker> trackerProvider;

  public SwitchHeaderViewBinder_Factory(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    this.modelProvider = modelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SwitchHeaderViewBinder get() {
    // A new binder is built on every call. The providers are asked in argument order, so the model
    // is resolved before the tracker.
    return newInstance(modelProvider.get(), trackerProvider.get());
  }

  public static SwitchHeaderViewBinder_Factory create(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    return new SwitchHeaderViewBinder_Factory(modelProvider, trackerProvider);
  }

  public static SwitchHeaderViewBinder newInstance(IabGdprViewModel model,
      PrivacyAnalyticsTracker tracker) {
    return new SwitchHeaderViewBinder(model, tracker);
  }
}
