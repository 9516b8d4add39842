/*
 * Builds StudioScheduledPostEditActionPresenter for Dagger from nine stored providers. get()
 * resolves eight of them right away. The StudioPublishViewModel provider is only wrapped in a
 * Lazy, so the view model is not obtained when the presenter is built. create() builds the factory
 * from providers, and newInstance() is the plain constructor call that get() funnels into.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.repository.PatchRepository;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioScheduledPostEditActionPresenter_Factory implements Factory<StudioScheduledPostEditActionPresenter> {
  /**
   * Each provider is only stored here; none is asked for a value until get() runs.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider;

  private final Provider<PatchRepository> patchRepositoryProvider;

  private final Provider<ContentProgressDialogController> contentProgressDialogControllerProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<StudioErrorConsumer> studioErrorConsumerProvider;

  private final Provider<StudioPublishViewModel> studioPublishViewModelProvider;

  private final Provider<StudioRestrictionsController> studioRestrictionsControllerProvider;

  /**
   * The constructor only keeps references, so building the factory creates none of the presenter's
   * dependencies.
   */
  public StudioScheduledPostEditActionPresenter_Factory(
      Provider<AppCompatActivity> activityProvider, Provider<Gson> gsonProvider,
      Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<PatchRepository> patchRepositoryProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> studioErrorConsumerProvider,
      Provider<StudioPublishViewModel> studioPublishViewModelProvider,
      Provider<StudioRestrictionsController> studioRestrictionsControllerProvider) {
    this.activityProvider = activityProvider;
    this.gsonProvider = gsonProvider;
    this.alertDialogRxFactoryProvider = alertDialogRxFactoryProvider;
    this.patchRepositoryProvider = patchRepositoryProvider;
    this.contentProgressDialogControllerProvider = contentProgressDialogControllerProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.studioErrorConsumerProvider = studioErrorConsumerProvider;
    this.studioPublishViewModelProvider = studioPublishViewModelProvider;
    this.studioRestrictionsControllerProvider = studioRestrictionsControllerProvider;
  }

  @Override
  public StudioScheduledPostEditActionPresenter get() {
    // Each call to get() builds a new presenter and asks every provider for a value again. The
    // view model is the exception: DoubleCheck.lazy wraps its provider, so it is fetched on the
    // first Lazy.get() inside the presenter and the same instance is returned after that. The
    // argument order must match newInstance and the presenter constructor, because several of the
    // types could not catch a swap.
    return newInstance(activityProvider.get(), gsonProvider.get(), alertDialogRxFactoryProvider.get(), patchRepositoryProvider.get(), contentProgressDialogControllerProvider.get(), profileUpdateHelperProvider.get(), studioErrorConsumerProvider.get(), DoubleCheck.lazy(studioPublishViewModelProvider), studioRestrictionsControllerProvider.get());
  }

  /**
   * This static entry point is what generated components call; it does the same as the
   * constructor.
   */
  public static StudioScheduledPostEditActionPresenter_Factory create(
      Provider<AppCompatActivity> activityProvider, Provider<Gson> gsonProvider,
      Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<PatchRepository> patchRepositoryProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<StudioErrorConsumer> studioErrorConsumerProvider,
      Provider<StudioPublishViewModel> studioPublishViewModelProvider,
      Provider<StudioRestrictionsController> studioRestrictionsControllerProvider) {
    return new StudioScheduledPostEditActionPresenter_Factory(activityProvider, gsonProvider, alertDialogRxFactoryProvider, patchRepositoryProvider, contentProgressDialogControllerProvider, profileUpdateHelperProvider, studioErrorConsumerProvider, studioPublishViewModelProvider, studioRestrictionsControllerProvider);
  }

  /**
   * Unlike the other parameters, the view model arrives as a Lazy, so a caller building the
   * presenter by hand must wrap it the same way.
   */
  public static StudioScheduledPostEditActionPresenter newInstance(
      AppCompatActivity activity, Gson gson, AlertDialogRxFactory alertDialogRxFactory,
      PatchRepository patchRepository,
      ContentProgressDialogController contentProgressDialogController,
      ProfileUpdateHelper profileUpdateHelper, StudioErrorConsumer studioErrorConsumer,
      Lazy<StudioPublishViewModel> studioPublishViewModel,
      StudioRestrictionsController studioRestrictionsController) {
    return new StudioScheduledPostEditActionPresenter(activity, gson, alertDialogRxFactory, patchRepository, contentProgressDialogController, profileUpdateHelper, studioErrorConsumer, studioPublishViewModel, studioRestrictionsController);
  }
}
