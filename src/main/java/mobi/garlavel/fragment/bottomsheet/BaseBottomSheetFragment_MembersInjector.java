/*
 * Sets the presenter field of a BaseBottomSheetFragment for Dagger. injectMembers asks the held
 * provider for a presenter on every call and passes it to the static injectPresenter. Other
 * generated code can also call injectPresenter directly with a presenter it already holds.
 */
package mobi.garlavel.fragment.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  /**
   * Queried once per injectMembers call, so each fragment gets whatever the provider returns at
   * that moment.
   */
  private final Provider<BaseBottomSheetPresenter> presenterProvider;

  public BaseBottomSheetFragment_MembersInjector(Provider<BaseBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> presenterProvider) {
    return new BaseBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment.presenter")
  public static void injectPresenter(BaseBottomSheetFragment instance,
      BaseBottomSheetPresenter presenter) {
    // A direct field write, so the fragment's presenter field must be visible from this package.
    instance.presenter = presenter;
  }
}
