/*
 * Builds the activity-scoped UploadFileToChatViewModel from four inputs: the AppCompatActivity,
 * ChatMessagesRepository, ChatAnalyticsManager and ChatBackendFacade. The constructor and create()
 * only store the ChatsActivityModule and the four providers. get() resolves all four eagerly, in
 * that order, and hands them to ChatsActivityModule.provideChatUploadViewModel via the static
 * helper, which throws if the module returns null.
 */
package mobi.garlavel.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel;
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class ChatsActivityModule_ProvideChatUploadViewModelFactory implements Factory<UploadFileToChatViewModel> {
  private final ChatsActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ChatMessagesRepository> repositoryProvider;

  private final Provider<ChatAnalyticsManager> analyticsManagerProvider;

  private final Provider<ChatBackendFacade> backendFacadeProvider;

  public ChatsActivityModule_ProvideChatUploadViewModelFactory(ChatsActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ChatMessagesRepository> repositoryProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<ChatBackendFacade> backendFacadeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.backendFacadeProvider = backendFacadeProvider;
  }

  @Override
  public UploadFileToChatViewModel get() {
    // Every dependency is resolved before the module runs, and none is deferred with a Lazy. A
    // failure in any provider, such as the backend facade's, therefore aborts creation of the view
    // model.
    return provideChatUploadViewModel(module, activityProvider.get(), repositoryProvider.get(), analyticsManagerProvider.get(), backendFacadeProvider.get());
  }

  public static ChatsActivityModule_ProvideChatUploadViewModelFactory create(ChatsActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ChatMessagesRepository> repositoryProvider,
      Provider<ChatAnalyticsManager> analyticsManagerProvider,
      Provider<ChatBackendFacade> backendFacadeProvider) {
    return new ChatsActivityModule_ProvideChatUploadViewModelFactory(module, activityProvider, repositoryProvider, analyticsManagerProvider, backendFacadeProvider);
  }

  /**
   * Argument order must match the module method: activity, repository, analytics manager, backend
   * facade.
   */
  public static UploadFileToChatViewModel provideChatUploadViewModel(ChatsActivityModule instance,
      AppCompatActivity activity, ChatMessagesRepository repository,
      ChatAnalyticsManager analyticsManager, ChatBackendFacade backendFacade) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatUploadViewModel(activity, repository, analyticsManager, backendFacade));
  }
}
