/*
 * Dagger factory for SysInfo: get resolves the Context provider and calls newInstance, which
 * invokes the constructor. The Singleton scope recorded in @ScopeMetadata is only metadata, and
 * this class itself builds a new SysInfo on every get call.
 */
package mobi.garlavel.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SysInfo_Factory implements Factory<SysInfo> {
  private final Provider<Context> contextProvider;

  public SysInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SysInfo get() {
    return newInstance(contextProvider.get());
  }

  public static SysInfo_Factory create(Provider<Context> contextProvider) {
    return new SysInfo_Factory(contextProvider);
  }

  public static SysInfo newInstance(Context context) {
    return new SysInfo(context);
  }
}
