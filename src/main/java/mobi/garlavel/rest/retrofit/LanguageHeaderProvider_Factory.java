/*
 * Dagger factory with no dependencies, whose get() builds a new LanguageHeaderProvider on each
 * call.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LanguageHeaderProvider_Factory implements Factory<LanguageHeaderProvider> {
  @Override
  public LanguageHeaderProvider get() {
    return newInstance();
  }

  public static LanguageHeaderProvider_Factory create() {
    // The factory holds no state, so one shared instance serves every caller, and the holder class
    // creates it on its first access.
    return InstanceHolder.INSTANCE;
  }

  public static LanguageHeaderProvider newInstance() {
    return new LanguageHeaderProvider();
  }

  private static final class InstanceHolder {
    private static final LanguageHeaderProvider_Factory INSTANCE = new LanguageHeaderProvider_Factory();
  }
}
