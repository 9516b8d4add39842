/*
 * Dagger Factory for CaptchaBroadcastReceiver, built from a Fragment and a LastActionViewModel.
 * The scope metadata records FragmentScope, but this class keeps nothing between calls: each get()
 * resolves both providers and constructs a new receiver.
 */
package mobi.garlavel.gallery.broadcastreceiver;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.viewmodel.LastActionViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class CaptchaBroadcastReceiver_Factory implements Factory<CaptchaBroadcastReceiver> {
  /**
   * Held as a Provider so the Fragment is looked up at get() time, not when the factory is
   * created.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  public CaptchaBroadcastReceiver_Factory(Provider<Fragment> fragmentProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.lastActionViewModelProvider = lastActionViewModelProvider;
  }

  @Override
  public CaptchaBroadcastReceiver get() {
    // Arguments follow the constructor order: fragment first, then the view model.
    return newInstance(fragmentProvider.get(), lastActionViewModelProvider.get());
  }

  /**
   * Returns a new factory around the two providers. No receiver is built here.
   */
  public static CaptchaBroadcastReceiver_Factory create(Provider<Fragment> fragmentProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider) {
    return new CaptchaBroadcastReceiver_Factory(fragmentProvider, lastActionViewModelProvider);
  }

  /**
   * Direct constructor call for callers that already have both dependencies.
   */
  public static CaptchaBroadcastReceiver newInstance(Fragment fragment,
      LastActionViewModel lastActionViewModel) {
    return new CaptchaBroadcastReceiver(fragment, lastActionViewModel);
  }
}
