/*
 * Supplies ProcessingDataItemViewBinder objects through Dagger's Factory interface. The
 * constructor, or create(), stores three providers: one for the Activity, one for the
 * PrivacyResourceHelper and one for the PrivacySpanFactory. Each get() resolves all three and
 * passes the results to newInstance, which builds the binder. Callers that already hold the three
 * dependencies can call newInstance directly and skip the providers.
 */
package mobi.garlavel.privacy.gdpr.binders;

import android.app.Activity;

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
public final class ProcessingDataItemViewBinder_Factory implements Factory<ProcessingDataItemViewBinder> {
  private final Provider<Activity> activityProvider;

  private final Provider<PrivacyResourceHelper> resourceHelperProvider;

  private final Provider<PrivacySpanFactory> spanFactoryProvider;

  public ProcessingDataItemViewBinder_Factory(Provider<Activity> activityProvider,
      Provider<PrivacyResourceHelper> resourceHelperProvider,
      Provider<PrivacySpanFactory> spanFactoryProvider) {
    this.activityProvider = activityProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.spanFactoryProvider = spanFactoryProvider;
  }

  @Override
  public ProcessingDataItemViewBinder get() {
    // Each call resolves every provider anew and builds a new binder. Nothing is cached here, so
    // whether binders share an Activity, helper or span factory depends on the providers' own
    // bindings.
    return newInstance(activityProvider.get(), resourceHelperProvider.get(), spanFactoryProvider.get());
  }

  public static ProcessingDataItemViewBinder_Factory create(Provider<Activity> activityProvider,
      Provider<PrivacyResourceHelper> resourceHelperProvider,
      Provider<PrivacySpanFactory> spanFactoryProvider) {
    return new ProcessingDataItemViewBinder_Factory(activityProvider, resourceHelperProvider, spanFactoryProvider);
  }

  // The arguments go straight to the binder constructor in the same order; a swapped helper and
  // span factory would not compile, since their types differ.
  public static ProcessingDataItemViewBinder newInstance(Activity activity,
      PrivacyResourceHelper resourceHelper, PrivacySpanFactory spanFactory) {
    return new ProcessingDataItemViewBinder(activity, resourceHelper, spanFactory);
  }
}
