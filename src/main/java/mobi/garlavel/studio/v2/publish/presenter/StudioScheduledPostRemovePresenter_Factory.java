/*
 * Builds StudioScheduledPostRemovePresenter for Dagger from five providers: activity, remove
 * repository, progress dialog controller, profile update helper and error consumer. get() asks
 * each provider for a value on every call and passes the values to newInstance, which calls the
 * presenter constructor. None of the dependencies is wrapped in a Lazy, so every one of them
 * exists as soon as the presenter does. create() builds the factory and has the same signature as
 * its constructor.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.repository.RemoveRepository;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioScheduledPostRemovePresenter_Factory implements Factory<StudioScheduledPostRemovePresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RemoveRepository> removeRepositoryProvider;

  private final Provider<ContentProgressDialogController> contentProgressDialogControllerProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<StudioErrorConsumer> studioErrorConsumerProvider;

  public StudioScheduledPostRemovePresenter_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<RemoveRepository> removeRepositoryProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> studioErrorConsumerProvider) {
    this.activityProvider = activityProvider;
    this.removeRepositoryProvider = removeRepositoryProvider;
    this.contentProgressDialogControllerProvider = contentProgressDialogControllerProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.studioErrorConsumerProvider = studioErrorConsumerProvider;
  }

  @Override
  public StudioScheduledPostRemovePresenter get() {
    // All five values are resolved eagerly, in the order the presenter constructor expects. A new
    // presenter comes back on each call.
    return newInstance(activityProvider.get(), removeRepositoryProvider.get(), contentProgressDialogControllerProvider.get(), profileUpdateHelperProvider.get(), studioErrorConsumerProvider.get());
  }

  public static StudioScheduledPostRemovePresenter_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<RemoveRepository> removeRepositoryProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> studioErrorConsumerProvider) {
    return new StudioScheduledPostRemovePresenter_Factory(activityProvider, removeRepositoryProvider, contentProgressDialogControllerProvider, profileUpdateHelperProvider, studioErrorConsumerProvider);
  }

  /**
   * A direct constructor call with no provider involved, for callers that already hold the
   * dependencies.
   */
  public static StudioScheduledPostRemovePresenter newInstance(AppCompatActivity activity,
      RemoveRepository removeRepository,
      ContentProgressDialogController contentProgressDialogController,
      ProfileUpdateHelper profileUpdateHelper, StudioErrorConsumer studioErrorConsumer) {
    return new StudioScheduledPostRemovePresenter(activity, removeRepository, contentProgressDialogController, profileUpdateHelper, studioErrorConsumer);
  }
}
