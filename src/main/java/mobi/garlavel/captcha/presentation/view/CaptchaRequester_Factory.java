/*
 * Supplies CaptchaRequester objects: create() stores the CaptchaStore provider, and every get()
 * asks that provider for a store and hands it to newInstance, which constructs a new
 * CaptchaRequester. newInstance can also be called directly with a store when no provider is at
 * hand.
 */
package mobi.garlavel.captcha.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.captcha.store.CaptchaStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaRequester_Factory implements Factory<CaptchaRequester> {
  private final Provider<CaptchaStore> storeProvider;

  public CaptchaRequester_Factory(Provider<CaptchaStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CaptchaRequester get() {
    return newInstance(storeProvider.get());
  }

  public static CaptchaRequester_Factory create(Provider<CaptchaStore> storeProvider) {
    return new CaptchaRequester_Factory(storeProvider);
  }

  public static CaptchaRequester newInstance(CaptchaStore store) {
    return new CaptchaRequester(store);
  }
}
