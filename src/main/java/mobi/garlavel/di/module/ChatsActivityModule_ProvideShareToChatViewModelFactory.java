/*
 * Builds the ShareToChatViewModel by handing the AppCompatActivity from activityProvider to
 * ChatsActivityModule.provideShareToChatViewModel. Each get() fetches the activity again and calls
 * the module again, and the factory keeps no result of its own.
 */
package mobi.garlavel.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.di.ShareToChatViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatsActivityModule_ProvideShareToChatViewModelFactory implements Factory<ShareToChatViewModel> {
  private final ChatsActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ChatsActivityModule_ProvideShareToChatViewModelFactory(ChatsActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareToChatViewModel get() {
    return provideShareToChatViewModel(module, activityProvider.get());
  }

  public static ChatsActivityModule_ProvideShareToChatViewModelFactory create(
      ChatsActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ChatsActivityModule_ProvideShareToChatViewModelFactory(module, activityProvider);
  }

  public static ShareToChatViewModel provideShareToChatViewModel(ChatsActivityModule instance,
      AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection sites never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideShareToChatViewModel(activity));
  }
}
