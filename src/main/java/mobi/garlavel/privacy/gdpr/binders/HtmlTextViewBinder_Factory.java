/*
 * Supplies HtmlTextViewBinder objects through Dagger's Factory interface. The factory keeps the
 * CustomTagHandler provider it was built with and hands that same provider to each new binder.
 */
package mobi.garlavel.privacy.gdpr.binders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.CustomTagHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HtmlTextViewBinder_Factory implements Factory<HtmlTextViewBinder> {
  private final Provider<CustomTagHandler> tagHandlerProvider;

  public HtmlTextViewBinder_Factory(Provider<CustomTagHandler> tagHandlerProvider) {
    this.tagHandlerProvider = tagHandlerProvider;
  }

  @Override
  public HtmlTextViewBinder get() {
    // The Provider itself is passed rather than tagHandlerProvider.get(), so no CustomTagHandler
    // is resolved here. When and how often a handler is obtained is up to the binder.
    return newInstance(tagHandlerProvider);
  }

  public static HtmlTextViewBinder_Factory create(Provider<CustomTagHandler> tagHandlerProvider) {
    return new HtmlTextViewBinder_Factory(tagHandlerProvider);
  }

  public static HtmlTextViewBinder newInstance(Provider<CustomTagHandler> tagHandlerProvider) {
    return new HtmlTextViewBinder(tagHandlerProvider);
  }
}
