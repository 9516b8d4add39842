/*
 * Dagger factory for a dependency-free UiEventToIntentTransformer. Every get() returns a new
 * transformer, while create() always hands back the same factory object.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers;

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
   * The nested holder defers creating the shared factory until create() first touches it, and
   * class initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    static final UiEventToIntentTransformer_Factory INSTANCE = new UiEventToIntentTransformer_Factory();
  }
}
