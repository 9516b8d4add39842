/*
 * Supplies SwitchNonTCFVendorHeaderViewBinder objects via Dagger's Factory interface. The binder's
 * constructor takes no arguments, so the factory holds no state and create() hands out one shared
 * instance.
 */
package mobi.garlavel.privacy.gdpr.binders;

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
public final class SwitchNonTCFVendorHeaderViewBinder_Factory implements Factory<SwitchNonTCFVendorHeaderViewBinder> {
  @Override
  public SwitchNonTCFVendorHeaderViewBinder get() {
    return newInstance();
  }

  public static SwitchNonTCFVendorHeaderViewBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwitchNonTCFVendorHeaderViewBinder newInstance() {
    return new SwitchNonTCFVendorHeaderViewBinder();
  }

  private static final class InstanceHolder {
    /**
     * The instance is created once, when create() first touches InstanceHolder. JVM class
     * initialisation keeps that one-time creation correct across threads.
     */
    private static final SwitchNonTCFVendorHeaderViewBinder_Factory INSTANCE = new SwitchNonTCFVendorHeaderViewBinder_Factory();
  }
}
