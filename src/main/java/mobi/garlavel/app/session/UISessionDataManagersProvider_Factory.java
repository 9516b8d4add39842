/*
 * Creates UISessionDataManagersProvider instances from four providers: three are resolved at once
 * and one is handed over as a lazy holder. create stores the providers. Each get call resolves the
 * elements session manager, the user session storage and the user session data manager
 * immediately. It then wraps the AdOnStartManager provider in a Lazy and passes all four to the
 * constructor through newInstance.
 */
package mobi.garlavel.app.session;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.extraElements.session.ElementsUISessionDataManager;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.terms.model.UserUISessionDataManager;
import mobi.garlavel.terms.model.UserUISessionStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UISessionDataManagersProvider_Factory implements Factory<UISessionDataManagersProvider> {
  private final Provider<ElementsUISessionDataManager> elementsSessionManagerProvider;

  private final Provider<UserUISessionStorage> userSessionStorageProvider;

  /**
   * Kept as a raw provider rather than a resolved value, because get wraps it in a Lazy instead of
   * calling it.
   */
  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<UserUISessionDataManager> userSessionDataManagerProvider;

  public UISessionDataManagersProvider_Factory(
      Provider<ElementsUISessionDataManager> elementsSessionManagerProvider,
      Provider<UserUISessionStorage> userSessionStorageProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<UserUISessionDataManager> userSessionDataManagerProvider) {
    this.elementsSessionManagerProvider = elementsSessionManagerProvider;
    this.userSessionStorageProvider = userSessionStorageProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.userSessionDataManagerProvider = userSessionDataManagerProvider;
  }

  @Override
  public UISessionDataManagersProvider get() {
    // DoubleCheck.lazy puts off building the AdOnStartManager until the first Lazy.get call on the
    // result, then returns that same object on later calls. Each get here makes a fresh Lazy, so
    // two UISessionDataManagersProvider objects each trigger their own first call on the provider.
    return newInstance(elementsSessionManagerProvider.get(), userSessionStorageProvider.get(), DoubleCheck.lazy(adOnStartManagerProvider), userSessionDataManagerProvider.get());
  }

  public static UISessionDataManagersProvider_Factory create(
      Provider<ElementsUISessionDataManager> elementsSessionManagerProvider,
      Provider<UserUISessionStorage> userSessionStorageProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<UserUISessionDataManager> userSessionDataManagerProvider) {
    return new UISessionDataManagersProvider_Factory(elementsSessionManagerProvider, userSessionStorageProvider, adOnStartManagerProvider, userSessionDataManagerProvider);
  }

  public static UISessionDataManagersProvider newInstance(
      ElementsUISessionDataManager elementsSessionManager,
      UserUISessionStorage userSessionStorage, Lazy<AdOnStartManager> adOnStartManager,
      UserUISessionDataManager userSessionDataManager) {
    return new UISessionDataManagersProvider(elementsSessionManager, userSessionStorage, adOnStartManager, userSessionDataManager);
  }
}
