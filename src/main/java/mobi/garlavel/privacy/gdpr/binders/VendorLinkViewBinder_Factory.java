/*
 * Supplies VendorLinkViewBinder objects through Dagger's Factory interface. The single
 * PrivacySpanFactory provider given at construction is resolved on each get(), and the result is
 * passed to the binder's constructor via newInstance.
 */
package mobi.garlavel.privacy.gdpr.binders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.PrivacySpanFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorLinkViewBinder_Factory implements Factory<VendorLinkViewBinder> {
  private final Provider<PrivacySpanFactory> spanFactoryProvider;

  public VendorLinkViewBinder_Factory(Provider<PrivacySpanFactory> spanFactoryProvider) {
    this.spanFactoryProvider = spanFactoryProvider;
  }

  @Override
  public VendorLinkViewBinder get() {
    return newInstance(spanFactoryProvider.get());
  }

  public static VendorLinkViewBinder_Factory create(
      Provider<PrivacySpanFactory> spanFactoryProvider) {
    // create() only stores the provider; the span factory is first obtained when get() is called.
    return new VendorLinkViewBinder_Factory(spanFactoryProvider);
  }

  public static VendorLinkViewBinder newInstance(PrivacySpanFactory spanFactory) {
    return new VendorLinkViewBinder(spanFactory);
  }
}
