/*
 * Supplies SwitchVendorSubItemViewBinder objects through Dagger's Factory interface. It keeps
 * providers for IabGdprViewModel, PrivacySpanFactory and PrivacyAnalyticsTracker. get() resolves
 * the three in that order and passes them to newInstance, which calls the binder constructor with
 * the same argument order. create() wraps three providers in a new factory without resolving any
 * of them, so nothing is obtained until get() runs.
 */
package mobi.garlavel.privacy.gdpr.binders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker;
import mobi.garlavel.privacy.common.PrivacySpanFactory;
import mobi.garlavel.privacy.gdpr.IabGdprViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchVendorSubItemViewBinder_Factory implements Factory<SwitchVendorSubItemViewBinder> {
  private final Provider<IabGdprViewModel> modelProvider;

  private final Provider<PrivacySpanFactory> spanFactoryProvider;

  private final Provider<PrivacyAnalyticsTracker> trackerProvider;

  public SwitchVendorSubItemViewBinder_Factory(Provider<IabGdprViewModel> modelProvider,
      Provider<PrivacySpanFactory> spanFactoryProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    this.modelProvider = modelProvider;
    this.spanFactoryProvider = spanFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SwitchVendorSubItemViewBinder get() {
    // The argument order must match newInstance's signature: model, span factory, tracker. All
    // three providers are resolved on every call, and each call produces a separate binder.
    return newInstance(modelProvider.get(), spanFactoryProvider.get(), trackerProvider.get());
  }

  public static SwitchVendorSubItemViewBinder_Factory create(
      Provider<IabGdprViewModel> modelProvider, Provider<PrivacySpanFactory> spanFactoryProvider,
      Provider<PrivacyAnalyticsTracker> trackerProvider) {
    return new SwitchVendorSubItemViewBinder_Factory(modelProvider, spanFactoryProvider, trackerProvider);
  }

  public static SwitchVendorSubItemViewBinder newInstance(IabGdprViewModel model,
      PrivacySpanFactory spanFactory, PrivacyAnalyticsTracker tracker) {
    return new SwitchVendorSubItemViewBinder(model, spanFactory, tracker);
  }
}
