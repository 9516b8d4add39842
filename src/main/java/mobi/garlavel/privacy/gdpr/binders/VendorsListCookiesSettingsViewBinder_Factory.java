/*
 * Supplies VendorsListCookiesSettingsViewBinder objects through Dagger's Factory interface, built
 * around one Activity provider. Each get() resolves the Activity and constructs a binder with it
 * through newInstance.
 */
package mobi.garlavel.privacy.gdpr.binders;

import android.app.Activity;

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
public final class VendorsListCookiesSettingsViewBinder_Factory implements Factory<VendorsListCookiesSettingsViewBinder> {
  private final Provider<Activity> activityProvider;

  public VendorsListCookiesSettingsViewBinder_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VendorsListCookiesSettingsViewBinder get() {
    // The Activity is fetched at call time rather than when the factory is constructed, so each
    // get() uses whatever Activity the provider yields at that moment.
    return newInstance(activityProvider.get());
  }

  public static VendorsListCookiesSettingsViewBinder_Factory create(
      Provider<Activity> activityProvider) {
    return new VendorsListCookiesSettingsViewBinder_Factory(activityProvider);
  }

  public static VendorsListCookiesSettingsViewBinder newInstance(Activity activity) {
    return new VendorsListCookiesSettingsViewBinder(activity);
  }
}
