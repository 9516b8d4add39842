/*
 * Builds StudioImportPresenter objects for Dagger: the constructor stores eight providers, and
 * each get() call takes one value from every provider and passes them, in a fixed order, to
 * newInstance, which runs the presenter's constructor. Nothing is cached here, so every get()
 * produces a new presenter. Whether the dependencies inside it are shared depends only on how
 * their providers are bound. Wiring code builds the factory with the static create method, while
 * newInstance accepts ready objects and skips the providers entirely.
 */
package mobi.garlavel.studio.v2.importing.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.interactions.ParseContentUrlInteractions;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions;
import mobi.garlavel.studio.v2.pick.network.interactions.MediaContentFetchInteractions;

/**
 * The empty scope metadata marks the presenter as unscoped, which matches get() building a fresh
 * object each time, and the empty qualifier metadata means no constructor parameter carries a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioImportPresenter_Factory implements Factory<StudioImportPresenter> {
  /**
   * Providers are held instead of values so nothing is created until get() runs. The constructor
   * does not check them, so a null provider shows up only as an exception inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<StudioOpenInteractions> studioOpenInteractionsProvider;

  private final Provider<ParseContentUrlInteractions> parseContentUrlInteractionsProvider;

  private final Provider<MediaContentFetchInteractions> mediaContentFetchInteractionsProvider;

  private final Provider<StudioContentChoiceInteractions> studioContentChoiceInteractionsProvider;

  private final Provider<ContentProgressDialogController> contentProgressDialogControllerProvider;

  private final Provider<StudioRestrictionsController> studioRestrictionsControllerProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  public StudioImportPresenter_Factory(Provider<Context> contextProvider,
      Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
      Provider<ParseContentUrlInteractions> parseContentUrlInteractionsProvider,
      Provider<MediaContentFetchInteractions> mediaContentFetchInteractionsProvider,
      Provider<StudioContentChoiceInteractions> studioContentChoiceInteractionsProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<StudioRestrictionsController> studioRestrictionsControllerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.studioOpenInteractionsProvider = studioOpenInteractionsProvider;
    this.parseContentUrlInteractionsProvider = parseContentUrlInteractionsProvider;
    this.mediaContentFetchInteractionsProvider = mediaContentFetchInteractionsProvider;
    this.studioContentChoiceInteractionsProvider = studioContentChoiceInteractionsProvider;
    this.contentProgressDialogControllerProvider = contentProgressDialogControllerProvider;
    this.studioRestrictionsControllerProvider = studioRestrictionsControllerProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
  }

  @Override
  public StudioImportPresenter get() {
    // Java evaluates these arguments left to right, so the context is resolved first and the
    // analytics manager last. If any provider throws, the later ones are not asked and no
    // presenter is built. The argument positions must match newInstance and, through it, the
    // presenter constructor.
    return newInstance(contextProvider.get(), studioOpenInteractionsProvider.get(), parseContentUrlInteractionsProvider.get(), mediaContentFetchInteractionsProvider.get(), studioContentChoiceInteractionsProvider.get(), contentProgressDialogControllerProvider.get(), studioRestrictionsControllerProvider.get(), studioAnalyticsManagerProvider.get());
  }

  /**
   * Does nothing beyond the constructor and returns a new factory on each call, so two calls with
   * the same providers give two independent factories.
   */
  public static StudioImportPresenter_Factory create(Provider<Context> contextProvider,
      Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
      Provider<ParseContentUrlInteractions> parseContentUrlInteractionsProvider,
      Provider<MediaContentFetchInteractions> mediaContentFetchInteractionsProvider,
      Provider<StudioContentChoiceInteractions> studioContentChoiceInteractionsProvider,
      Provider<ContentProgressDialogController> contentProgressDialogControllerProvider,
      Provider<StudioRestrictionsController> studioRestrictionsControllerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    return new StudioImportPresenter_Factory(contextProvider, studioOpenInteractionsProvider, parseContentUrlInteractionsProvider, mediaContentFetchInteractionsProvider, studioContentChoiceInteractionsProvider, contentProgressDialogControllerProvider, studioRestrictionsControllerProvider, studioAnalyticsManagerProvider);
  }

  /**
   * Runs the presenter constructor directly with already resolved objects, so it can be used
   * without any Provider. Its parameter order is the one get() follows.
   */
  public static StudioImportPresenter newInstance(Context context,
      StudioOpenInteractions studioOpenInteractions,
      ParseContentUrlInteractions parseContentUrlInteractions,
      MediaContentFetchInteractions mediaContentFetchInteractions,
      StudioContentChoiceInteractions studioContentChoiceInteractions,
      ContentProgressDialogController contentProgressDialogController,
      StudioRestrictionsController studioRestrictionsController,
      StudioAnalyticsManager studioAnalyticsManager) {
    return new StudioImportPresenter(context, studioOpenInteractions, parseContentUrlInteractions, mediaContentFetchInteractions, studioContentChoiceInteractions, contentProgressDialogController, studioRestrictionsController, studioAnalyticsManager);
  }
}
