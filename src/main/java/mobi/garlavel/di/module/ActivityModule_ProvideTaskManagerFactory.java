/*
 * Supplies a TaskManager straight from ActivityModule.provideTaskManager. It has no dependencies
 * and no null check, so get() may return null.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.tasks.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * The empty ScopeMetadata marks the binding as unscoped, and each get() calls the module method
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideTaskManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public TaskManager get() {
    return provideTaskManager(module);
  }

  public static ActivityModule_ProvideTaskManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTaskManagerFactory(module);
  }

  /**
   * The result passes through unchecked, unlike the other factories here, so callers must cope
   * with a null TaskManager.
   */
  @Nullable
  public static TaskManager provideTaskManager(ActivityModule instance) {
    return instance.provideTaskManager();
  }
}
