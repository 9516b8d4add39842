/*
 * Dagger factory for FacebookNativeAdTypeManager built from a Prefs provider: get resolves Prefs
 * and calls newInstance, which invokes the constructor. The activity scope named in the metadata
 * is recorded here, but this factory does not enforce it.
 */
package mobi.garlavel.debugpanel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookNativeAdTypeManager_Factory implements Factory<FacebookNativeAdTypeManager> {
  private final Provider<Prefs> prefsProvider;

  public FacebookNativeAdTypeManager_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FacebookNativeAdTypeManager get() {
    // Each call builds a separate manager.
    return newInstance(prefsProvider.get());
  }

  public static FacebookNativeAdTypeManager_Factory create(Provider<Prefs> prefsProvider) {
    return new FacebookNativeAdTypeManager_Factory(prefsProvider);
  }

  public static FacebookNativeAdTypeManager newInstance(Prefs prefs) {
    return new FacebookNativeAdTypeManager(prefs);
  }
}
