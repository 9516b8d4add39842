/*
 * Dagger factory for a StateToCommandTransformer that needs no dependencies. create() shares one
 * factory instance, while get() builds a new transformer on each call.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateToCommandTransformer_Factory implements Factory<StateToCommandTransformer> {
  @Override
  public StateToCommandTransformer get() {
    return newInstance();
  }

  public static StateToCommandTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateToCommandTransformer newInstance() {
    return new StateToCommandTransformer();
  }

  /**
   * Holder class idiom: the JVM builds INSTANCE only on first access, with thread-safe
   * initialisation and no locking.
   */
  private static final class InstanceHolder {
    static final StateToCommandTransformer_Factory INSTANCE = new StateToCommandTransformer_Factory();
  }
}
