/*
 * Supplies IAdditionalNativeRendererRegister straight from ActivityAdModule, which needs no
 * dependencies for it. The empty metadata marks an unscoped, unqualified binding, and because
 * nothing is cached, each get() asks the module for its value again.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.ads.IAdditionalNativeRendererRegister;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityAdModule_ProvideAdditionalNativeRendererRegisterFactory implements Factory<IAdditionalNativeRendererRegister> {
  /**
   * The only state: the module instance passed in at construction.
   */
  private final ActivityAdModule module;

  public ActivityAdModule_ProvideAdditionalNativeRendererRegisterFactory(
      ActivityAdModule module) {
    this.module = module;
  }

  @Override
  public IAdditionalNativeRendererRegister get() {
    return provideAdditionalNativeRendererRegister(module);
  }

  public static ActivityAdModule_ProvideAdditionalNativeRendererRegisterFactory create(
      ActivityAdModule module) {
    return new ActivityAdModule_ProvideAdditionalNativeRendererRegisterFactory(module);
  }

  public static IAdditionalNativeRendererRegister provideAdditionalNativeRendererRegister(
      ActivityAdModule instance) {
    // The only check applied: a null from the module raises a NullPointerException instead of
    // being handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalNativeRendererRegister());
  }
}
