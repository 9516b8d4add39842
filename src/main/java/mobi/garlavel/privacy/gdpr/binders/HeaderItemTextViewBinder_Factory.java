/*
 * Supplies HeaderItemTextViewBinder objects through Dagger's Factory interface. The binder's
 * constructor takes no dependencies, so one shared factory instance serves every caller, and each
 * get() call builds a fresh binder.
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
public final class HeaderItemTextViewBinder_Factory implements Factory<HeaderItemTextViewBinder> {
  @Override
  public HeaderItemTextViewBinder get() {
    return newInstance();
  }

  public static HeaderItemTextViewBinder_Factory create() {
    // The JVM initialises the holder class only on first use, so INSTANCE is created once, lazily,
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static HeaderItemTextViewBinder newInstance() {
    return new HeaderItemTextViewBinder();
  }

  private static final class InstanceHolder {
    private static final HeaderItemTextViewBinder_Factory INSTANCE = new HeaderItemTextViewBinder_Factory();
  }
}
