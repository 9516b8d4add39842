/*
 * Dagger factory for BreakpadManager: get delegates to newInstance, which calls the no-argument
 * constructor, so each get builds a new object and any singleton caching must happen outside this
 * class.
 */
package cn.zalrilin.breakpad;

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
public final class BreakpadManager_Factory implements Factory<BreakpadManager> {
  @Override
  public BreakpadManager get() {
    return newInstance();
  }

  public static BreakpadManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BreakpadManager newInstance() {
    return new BreakpadManager();
  }

  // Lazy holder: the JVM creates the one shared factory the first time create touches this class.
  private static final class InstanceHolder {
    private static final BreakpadManager_Factory INSTANCE = new BreakpadManager_Factory();
  }
}
