/*
 * Dagger factory for LogsEventsWorkProcessor, which has no dependencies, so one shared factory
 * instance serves every caller. Each get() still creates a new processor.
 */
package mobi.garlavel.jobs.work.status.sender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogsEventsWorkProcessor_Factory implements Factory<LogsEventsWorkProcessor> {
  @Override
  public LogsEventsWorkProcessor get() {
    return newInstance();
  }

  public static LogsEventsWorkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogsEventsWorkProcessor newInstance() {
    return new LogsEventsWorkProcessor();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final LogsEventsWorkProcessor_Factory INSTANCE = new LogsEventsWorkProcessor_Factory();
  }
}
