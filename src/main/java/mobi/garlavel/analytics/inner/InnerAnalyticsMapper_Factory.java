/*
 * Builds InnerAnalyticsMapper instances for Dagger; the mapper has no dependencies. create()
 * returns one shared factory held in a nested class that is initialised on first use, while get()
 * and newInstance still build a new mapper on each call.
 */
package mobi.garlavel.analytics.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InnerAnalyticsMapper_Factory implements Factory<InnerAnalyticsMapper> {
  @Override
  public InnerAnalyticsMapper get() {
    return newInstance();
  }

  public static InnerAnalyticsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InnerAnalyticsMapper newInstance() {
    return new InnerAnalyticsMapper();
  }

  private static final class InstanceHolder {
    static final InnerAnalyticsMapper_Factory INSTANCE = new InnerAnalyticsMapper_Factory();
  }
}
