/*
 * Dagger factory for SocialTokenProvider: create returns a single shared factory, and get forwards
 * to newInstance, which calls the no-argument constructor, so every get call yields a new
 * SocialTokenProvider object.
 */
package co.milavia.auth.social.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialTokenProvider_Factory implements Factory<SocialTokenProvider> {
  @Override
  public SocialTokenProvider get() {
    return newInstance();
  }

  public static SocialTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialTokenProvider newInstance() {
    return new SocialTokenProvider();
  }

  // Holder idiom: INSTANCE is built lazily and thread-safely when create first loads this nested
  // class.
  private static final class InstanceHolder {
    private static final SocialTokenProvider_Factory INSTANCE = new SocialTokenProvider_Factory();
  }
}
