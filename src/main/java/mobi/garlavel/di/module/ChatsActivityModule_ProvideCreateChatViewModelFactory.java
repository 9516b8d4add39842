/*
 * Creates the activity-scoped CreateChatViewModel from the current AppCompatActivity alone. get()
 * resolves the activity from its provider and passes it to
 * ChatsActivityModule.provideCreateChatViewModel through the static helper, which turns a null
 * result into a NullPointerException. The factory stores no view model, so per-activity reuse
 * depends on the component applying the recorded ActivityScope.
 */
package mobi.garlavel.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.di.CreateChatViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class ChatsActivityModule_ProvideCreateChatViewModelFactory implements Factory<CreateChatViewModel> {
  private final ChatsActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ChatsActivityModule_ProvideCreateChatViewModelFactory(ChatsActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateChatViewModel get() {
    // The activity is fetched on each call, so each view model gets whichever activity the
    // provider currently supplies.
    return provideCreateChatViewModel(module, activityProvider.get());
  }

  public static ChatsActivityModule_ProvideCreateChatViewModelFactory create(
      ChatsActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ChatsActivityModule_ProvideCreateChatViewModelFactory(module, activityProvider);
  }

  public static CreateChatViewModel provideCreateChatViewModel(ChatsActivityModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateChatViewModel(activity));
  }
}
