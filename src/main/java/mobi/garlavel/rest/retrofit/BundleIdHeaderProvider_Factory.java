/*
 * Supplies BundleIdHeaderProvider, which needs no dependencies, so the factory holds no state and
 * create() returns one shared factory kept in a holder class.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleIdHeaderProvider_Factory implements Factory<BundleIdHeaderProvider> {
  @Override
  public BundleIdHeaderProvider get() {
    return newInstance();
  }

  public static BundleIdHeaderProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleIdHeaderProvider newInstance() {
    return new BundleIdHeaderProvider();
  }

  // The JVM initializes this nested class on first access, so INSTANCE is built on the first
  // create() call.
  private static final class InstanceHolder {
    static final BundleIdHeaderProvider_Factory INSTANCE = new BundleIdHeaderProvider_Factory();
  }
}
