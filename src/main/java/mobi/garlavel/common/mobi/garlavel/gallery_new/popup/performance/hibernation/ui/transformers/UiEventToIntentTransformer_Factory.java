/*
 * Supplies UiEventToIntentTransformer objects that need no dependencies. Each get() or
 * newInstance() call returns a fresh transformer from the no-argument constructor, while create()
 * hands out one shared factory.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiEventToIntentTransformer_Factory implements Factory<UiEventToIntentTransformer> {
  @Override
  public UiEventToIntentTransformer get() {
    return newInstance();
  }

  public static UiEventToIntentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiEventToIntentTransformer newInstance() {
    return new UiEventToIntentTransformer();
  }

  /**
   * Holding the factory in a nested class delays building it until create() first touches
   * INSTANCE. The JVM initializes the class once, so every later call returns that same object.
   */
  private static final class InstanceHolder {
    private static final UiEventToIntentTransformer_Factory INSTANCE = new UiEventToIntentTransformer_Factory();
  }
}
