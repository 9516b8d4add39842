/*
 * Supplies GarlaVelAppFeaturesHelper, which needs no dependencies. The factory holds no state, so
 * one shared factory object serves all callers.
 */
package mobi.garlavel.app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelAppFeaturesHelper_Factory implements Factory<GarlaVelAppFeaturesHelper> {
  @Override
  public GarlaVelAppFeaturesHelper get() {
    return newInstance();
  }

  public static GarlaVelAppFeaturesHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GarlaVelAppFeaturesHelper newInstance() {
    return new GarlaVelAppFeaturesHelper();
  }

  /**
   * The JVM initializes this holder class, and so builds INSTANCE, only on the first create call.
   * Class initialization makes that thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final GarlaVelAppFeaturesHelper_Factory INSTANCE = new GarlaVelAppFeaturesHelper_Factory();
  }
}
