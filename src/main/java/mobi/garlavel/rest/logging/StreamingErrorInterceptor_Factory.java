/*
 * Supplies StreamingErrorInterceptor instances; because the interceptor takes no dependencies, one
 * shared factory is enough.
 */
package mobi.garlavel.rest.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamingErrorInterceptor_Factory implements Factory<StreamingErrorInterceptor> {
  @Override
  public StreamingErrorInterceptor get() {
    return newInstance();
  }

  public static StreamingErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamingErrorInterceptor newInstance() {
    return new StreamingErrorInterceptor();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and JVM
   * class initialization makes sure it is created only once.
   */
  private static final class InstanceHolder {
    private static final StreamingErrorInterceptor_Factory INSTANCE = new StreamingErrorInterceptor_Factory();
  }
}
