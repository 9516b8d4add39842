/*
 * Builds BaseBottomSheetInteractions objects for Dagger. get pulls a presenter from the held
 * provider and passes it through newInstance, which calls the constructor. The scope annotation
 * only records the fragment scope, and this class itself constructs a new object on every get
 * call.
 */
package mobi.garlavel.fragment.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheetInteractions_Factory implements Factory<BaseBottomSheetInteractions> {
  private final Provider<BaseBottomSheetPresenter> presenterProvider;

  public BaseBottomSheetInteractions_Factory(Provider<BaseBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseBottomSheetInteractions get() {
    // The provider is asked again on every call, so nothing is cached here.
    return newInstance(presenterProvider.get());
  }

  public static BaseBottomSheetInteractions_Factory create(
      Provider<BaseBottomSheetPresenter> presenterProvider) {
    return new BaseBottomSheetInteractions_Factory(presenterProvider);
  }

  public static BaseBottomSheetInteractions newInstance(BaseBottomSheetPresenter presenter) {
    return new BaseBottomSheetInteractions(presenter);
  }
}
