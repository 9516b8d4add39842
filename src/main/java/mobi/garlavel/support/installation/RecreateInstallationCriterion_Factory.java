/*
 * Supplies RecreateInstallationCriterion, which needs no dependencies, so one shared factory
 * instance serves every create() call.
 */
package mobi.garlavel.support.installation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope is recorded only as metadata here; get() still constructs a new criterion on
 * each call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class RecreateInstallationCriterion_Factory implements Factory<RecreateInstallationCriterion> {
  @Override
  public RecreateInstallationCriterion get() {
    return newInstance();
  }

  public static RecreateInstallationCriterion_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecreateInstallationCriterion newInstance() {
    return new RecreateInstallationCriterion();
  }

  /**
   * The holder class defers building the single factory until create() first touches it, and
   * relies on class initialization to run that only once.
   */
  private static final class InstanceHolder {
    private static final RecreateInstallationCriterion_Factory INSTANCE = new RecreateInstallationCriterion_Factory();
  }
}
