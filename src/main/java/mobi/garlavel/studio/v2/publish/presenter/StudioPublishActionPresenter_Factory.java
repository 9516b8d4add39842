/*
 * Builds the publish action presenter from eleven collaborators. Nine of them are fetched from
 * their providers at once on each get(). The view model and the background uploading controller
 * are instead wrapped in DoubleCheck.lazy, so the presenter decides when, if ever, they get built.
 * get() hands everything to newInstance, which passes the values straight to the constructor in
 * the same order. create() stores the providers for wiring. No instance is cached, so each get()
 * returns a new presenter with its own fresh Lazy wrappers.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.commons.ContentProgressDialogController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion;
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishInteractions;
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishActionPresenter_Factory implements Factory<StudioPublishActionPresenter> {
    private final Provider<StudioPublishInteractions> interactionsProvider;

    private final Provider<StudioRestrictionsController> restrictionsControllerProvider;

    private final Provider<StudioErrorConsumer> errorConsumerProvider;

    // Wrapped lazily in get(), so this provider does not run while the presenter is being
    // constructed.
    private final Provider<StudioPublishViewModel> viewModelProvider;

    private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

    private final Provider<TagsInDescriptionCriterion> tagsCriterionProvider;

    private final Provider<StudioUploadInteractions> uploadInteractionsProvider;

    private final Provider<ContentProgressDialogController> progressDialogControllerProvider;

    // A different criterion type from tagsCriterionProvider. Swapping the two in a constructor
    // call would not compile, because their types differ.
    private final Provider<StudioCriterion> criterionProvider;

    private final Provider<ContentUploadBackgroundCriterion> backgroundCriterionProvider;

    // The second provider that get() wraps lazily; the presenter's first get() on that Lazy
    // triggers the one and only call to it.
    private final Provider<ContentUploadingBackgroundController> backgroundControllerProvider;

    public StudioPublishActionPresenter_Factory(
        Provider<StudioPublishInteractions> interactionsProvider,
        Provider<StudioRestrictionsController> restrictionsControllerProvider,
        Provider<StudioErrorConsumer> errorConsumerProvider,
        Provider<StudioPublishViewModel> viewModelProvider,
        Provider<StudioAnalyticsManager> analyticsManagerProvider,
        Provider<TagsInDescriptionCriterion> tagsCriterionProvider,
        Provider<StudioUploadInteractions> uploadInteractionsProvider,
        Provider<ContentProgressDialogController> progressDialogControllerProvider,
        Provider<StudioCriterion> criterionProvider,
        Provider<ContentUploadBackgroundCriterion> backgroundCriterionProvider,
        Provider<ContentUploadingBackgroundController> backgroundControllerProvider) {
        this.interactionsProvider = interactionsProvider;
        this.restrictionsControllerProvider = restrictionsControllerProvider;
        this.errorConsumerProvider = errorConsumerProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.tagsCriterionProvider = tagsCriterionProvider;
        this.uploadInteractionsProvider = uploadInteractionsProvider;
        this.progressDialogControllerProvider = progressDialogControllerProvider;
        this.criterionProvider = criterionProvider;
        this.backgroundCriterionProvider = backgroundCriterionProvider;
        this.backgroundControllerProvider = backgroundControllerProvider;
    }

    @Override
    public StudioPublishActionPresenter get() {
        // Eager arguments are evaluated left to right, so the interactions provider runs first and
        // the background criterion provider runs last. The two DoubleCheck.lazy wrappers each call
        // their provider at most once, on the first get() of the Lazy, and then return the
        // memoized value. A presenter that never touches the view model or the background
        // controller never builds them.
        return newInstance(interactionsProvider.get(), restrictionsControllerProvider.get(), errorConsumerProvider.get(), DoubleCheck.lazy(viewModelProvider), analyticsManagerProvider.get(), tagsCriterionProvider.get(), uploadInteractionsProvider.get(), progressDialogControllerProvider.get(), criterionProvider.get(), backgroundCriterionProvider.get(), DoubleCheck.lazy(backgroundControllerProvider));
    }

    // Only stores the eleven providers; none of them is called until get() runs.
    public static StudioPublishActionPresenter_Factory create(
        Provider<StudioPublishInteractions> interactionsProvider,
        Provider<StudioRestrictionsController> restrictionsControllerProvider,
        Provider<StudioErrorConsumer> errorConsumerProvider,
        Provider<StudioPublishViewModel> viewModelProvider,
        Provider<StudioAnalyticsManager> analyticsManagerProvider,
        Provider<TagsInDescriptionCriterion> tagsCriterionProvider,
        Provider<StudioUploadInteractions> uploadInteractionsProvider,
        Provider<ContentProgressDialogController> progressDialogControllerProvider,
        Provider<StudioCriterion> criterionProvider,
        Provider<ContentUploadBackgroundCriterion> backgroundCriterionProvider,
        Provider<ContentUploadingBackgroundController> backgroundControllerProvider) {
        return new StudioPublishActionPresenter_Factory(interactionsProvider, restrictionsControllerProvider, errorConsumerProvider, viewModelProvider, analyticsManagerProvider, tagsCriterionProvider, uploadInteractionsProvider, progressDialogControllerProvider, criterionProvider, backgroundCriterionProvider, backgroundControllerProvider);
    }

    // The argument order must match the presenter constructor. The two Lazy parameters let a
    // caller pass its own deferred handles instead of built objects.
    public static StudioPublishActionPresenter newInstance(StudioPublishInteractions interactions,
            StudioRestrictionsController restrictionsController,
            StudioErrorConsumer errorConsumer, Lazy<StudioPublishViewModel> viewModel,
            StudioAnalyticsManager analyticsManager,
            TagsInDescriptionCriterion tagsCriterion,
            StudioUploadInteractions uploadInteractions,
            ContentProgressDialogController progressDialogController, StudioCriterion criterion,
            ContentUploadBackgroundCriterion backgroundCriterion,
            Lazy<ContentUploadingBackgroundController> backgroundController) {
        return new StudioPublishActionPresenter(interactions, restrictionsController, errorConsumer, viewModel, analyticsManager, tagsCriterion, uploadInteractions, progressDialogController, criterion, backgroundCriterion, backgroundController);
    }
}
