/*
 * Builds CaptchaDelegate objects for the dependency graph: get() pulls a CaptchaStore from the
 * held provider and passes it to newInstance, which calls the constructor. create() wraps a
 * provider in a new factory, and each get() call yields a fresh CaptchaDelegate.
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
public final class CaptchaDelegate_Factory implements Factory<CaptchaDelegate> {
  private final Provider<CaptchaStore> storeProvider;

  public CaptchaDelegate_Factory(Provider<CaptchaStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CaptchaDelegate get() {
    return newInstance(storeProvider.get());
  }

  public static CaptchaDelegate_Factory create(Provider<CaptchaStore> storeProvider) {
    return new CaptchaDelegate_Factory(storeProvider);
  }

  public static CaptchaDelegate newInstance(CaptchaStore store) {
    return new CaptchaDelegate(store);
  }
}
