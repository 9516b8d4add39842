/*
 * Supplies StateToViewModelTransformer objects, which need no dependencies. get() and
 * newInstance() both call the no-argument constructor, so every call returns a new transformer,
 * while create() always returns the same factory object.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateToViewModelTransformer_Factory implements Factory<StateToViewModelTransformer> {
  @Override
  public StateToViewModelTransformer get() {
    return newInstance();
  }

  public static StateToViewModelTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateToViewModelTransformer newInstance() {
    return new StateToViewModelTransformer();
  }

  /**
   * The factory is built when create() first reads INSTANCE, and the JVM runs this class
   * initialization only once, even if several threads call create() at the same moment.
   */
  private static final class InstanceHolder {
    private static final StateToViewModelTransformer_Factory INSTANCE = new StateToViewModelTransformer_Factory();
  }
}
