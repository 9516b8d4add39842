/*
 * Exposes the GarlaVelActivity returned by ActivityModule.provideGarlaVelActivity as an unscoped,
 * unqualified binding. Each get() calls the module again.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.app.GarlaVelActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideGarlaVelActivityFactory implements Factory<GarlaVelActivity> {
  // The only dependency, used on every request.
  private final ActivityModule module;

  public ActivityModule_ProvideGarlaVelActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GarlaVelActivity get() {
    return provideGarlaVelActivity(module);
  }

  public static ActivityModule_ProvideGarlaVelActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideGarlaVelActivityFactory(module);
  }

  public static GarlaVelActivity provideGarlaVelActivity(ActivityModule module) {
    // A null activity from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideGarlaVelActivity());
  }
}
