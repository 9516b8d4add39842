/*
 * Supplies VendorsListLinkViewBinder objects through Dagger's Factory interface. The factory keeps
 * providers for a PrivacySpanFactory and a PrivacyResourceHelper. get() resolves the span factory
 * first, then the resource helper, and passes both to newInstance, which calls the binder
 * constructor. create() builds the factory from the two providers, and newInstance alone serves
 * callers that already hold both dependencies.
 */
package mobi.garlavel.privacy.gdpr.binders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.PrivacySpanFactory;
import mobi.garlavel.privacy.gdpr.utils.PrivacyResourceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorsListLinkViewBinder_Factory implements Factory<VendorsListLinkViewBinder> {
  private final Provider<PrivacySpanFactory> spanFactoryProvider;

  private final Provider<PrivacyResourceHelper> resourceHelperProvider;

  public VendorsListLinkViewBinder_Factory(Provider<PrivacySpanFactory> spanFactoryProvider,
      Provider<PrivacyResourceHelper> resourceHelperProvider) {
    this.spanFactoryProvider = spanFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public VendorsListLinkViewBinder get() {
    // Each call yields a new binder. Both values come fresh from their providers, so the factory
    // holds neither between calls.
    return newInstance(spanFactoryProvider.get(), resourceHelperProvider.get());
  }

  public static VendorsListLinkViewBinder_Factory create(
      Provider<PrivacySpanFactory> spanFactoryProvider,
      Provider<PrivacyResourceHelper> resourceHelperProvider) {
    return new VendorsListLinkViewBinder_Factory(spanFactoryProvider, resourceHelperProvider);
  }

  public static VendorsListLinkViewBinder newInstance(PrivacySpanFactory spanFactory,
      PrivacyResourceHelper resourceHelper) {
    return new VendorsListLinkViewBinder(spanFactory, resourceHelper);
  }
}
