/*
 * Creates the ChatScreenViewModel by resolving a Fragment through fragmentProvider and passing it
 * to ChatsFragmentModule.provideChatScreenViewModel. With the static create and provide methods, a
 * component can either build this factory or call the module directly without one.
 */
package mobi.garlavel.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.di.ChatScreenViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatsFragmentModule_ProvideChatScreenViewModelFactory implements Factory<ChatScreenViewModel> {
  private final ChatsFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ChatsFragmentModule_ProvideChatScreenViewModelFactory(ChatsFragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatScreenViewModel get() {
    // The fragment is read from its provider when get() is called and is not stored, so each call
    // uses whatever fragment the provider returns at that moment.
    return provideChatScreenViewModel(module, fragmentProvider.get());
  }

  public static ChatsFragmentModule_ProvideChatScreenViewModelFactory create(
      ChatsFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ChatsFragmentModule_ProvideChatScreenViewModelFactory(module, fragmentProvider);
  }

  public static ChatScreenViewModel provideChatScreenViewModel(ChatsFragmentModule instance,
      Fragment fragment) {
    // Rejects a null view model from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatScreenViewModel(fragment));
  }
}
