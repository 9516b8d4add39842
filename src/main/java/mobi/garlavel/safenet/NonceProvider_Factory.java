/*
 * Supplies NonceProvider instances. Because the factory has no dependencies, create hands out one
 * shared factory held in InstanceHolder, which the JVM initializes on first access, while each get
 * still constructs a new NonceProvider.
 */
package mobi.garlavel.safenet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NonceProvider_Factory implements Factory<NonceProvider> {
  @Override
  public NonceProvider get() {
    return newInstance();
  }

  public static NonceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NonceProvider newInstance() {
    return new NonceProvider();
  }

  private static final class InstanceHolder {
    private static final NonceProvider_Factory INSTANCE = new NonceProvider_Factory();
  }
}
