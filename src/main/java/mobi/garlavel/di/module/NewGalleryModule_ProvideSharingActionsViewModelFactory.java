/*
 * Builds the sharing-actions view model for the gallery by pulling ten dependencies from their
 * providers and passing them, in a fixed order, to
 * NewGalleryModule.provideSharingActionsViewModel. A caller holding the providers calls create
 * once, then calls get each time an instance is wanted. get resolves every provider and delegates
 * to the static provideSharingActionsViewModel, which rejects a null result. That static method
 * can also be called directly with ready-made values, skipping the factory object.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions;
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions;
import mobi.garlavel.social.share.actions.pin.PutPinInteractions;
import mobi.garlavel.social.share.actions.report.ReportContentInteractions;
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction;
import mobi.garlavel.social.share.actions.republish.RepublishInteraction;
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;

/**
 * The scope metadata records a GalleryScope binding, yet the factory itself stores no instance:
 * every get call runs the module method again, so any reuse within that scope comes from whatever
 * wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideSharingActionsViewModelFactory implements Factory<SharingActionsViewModel> {
    /**
     * Module instance whose provideSharingActionsViewModel does the actual construction; it is
     * only used as the receiver of that call and is never reassigned after the constructor.
     */
    private final NewGalleryModule module;
    /**
     * Each of the ten providers below is held rather than resolved, so nothing is created until
     * get runs, and every get call asks each provider again.
     */
    private final Provider<Context> contextProvider;
    private final Provider<RepublishedIdCriterion> criterionProvider;
    private final Provider<RepublishInteraction> republishInteractionProvider;

    private final Provider<DeleteRepublishInteraction> deleteRepublishInteractionProvider;
    private final Provider<PutPinInteractions> putPinInteractionsProvider;

    private final Provider<DeletePinInteractions> deletePinInteractionsProvider;
    private final Provider<DeleteContentInteractions> deleteContentInteractionsProvider;

    private final Provider<TrackingValueProvider> trackingValueProvider;
    private final Provider<ReportContentInteractions> reportContentInteractionsProvider;
    private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

    /**
     * Stores the module and providers as given without checking them for null; a null provider
     * only fails later, when get dereferences it.
     */
    public NewGalleryModule_ProvideSharingActionsViewModelFactory(NewGalleryModule module, Provider<Context> contextProvider, Provider<RepublishedIdCriterion> criterionProvider, Provider<RepublishInteraction> republishInteractionProvider, Provider<DeleteRepublishInteraction> deleteRepublishInteractionProvider, Provider<PutPinInteractions> putPinInteractionsProvider, Provider<DeletePinInteractions> deletePinInteractionsProvider, Provider<DeleteContentInteractions> deleteContentInteractionsProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<ReportContentInteractions> reportContentInteractionsProvider, Provider<ProfileUpdateHelper> profileUpdateHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.criterionProvider = criterionProvider;
        this.republishInteractionProvider = republishInteractionProvider;
        this.deleteRepublishInteractionProvider = deleteRepublishInteractionProvider;
        this.putPinInteractionsProvider = putPinInteractionsProvider;
        this.deletePinInteractionsProvider = deletePinInteractionsProvider;
        this.deleteContentInteractionsProvider = deleteContentInteractionsProvider;
        this.trackingValueProvider = trackingValueProvider;
        this.reportContentInteractionsProvider = reportContentInteractionsProvider;
        this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    }

    /**
     * Resolves the ten providers left to right in parameter order, context first and profile
     * update helper last, before the module method runs; if any provider throws, the module is
     * never reached and no view model is built.
     */
    @Override
    public SharingActionsViewModel get() {
        return provideSharingActionsViewModel(module, contextProvider.get(), criterionProvider.get(), republishInteractionProvider.get(), deleteRepublishInteractionProvider.get(), putPinInteractionsProvider.get(), deletePinInteractionsProvider.get(), deleteContentInteractionsProvider.get(), trackingValueProvider.get(), reportContentInteractionsProvider.get(), profileUpdateHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor that adds nothing beyond it.
     */
    public static NewGalleryModule_ProvideSharingActionsViewModelFactory create(NewGalleryModule module, Provider<Context> contextProvider, Provider<RepublishedIdCriterion> criterionProvider, Provider<RepublishInteraction> republishInteractionProvider, Provider<DeleteRepublishInteraction> deleteRepublishInteractionProvider, Provider<PutPinInteractions> putPinInteractionsProvider, Provider<DeletePinInteractions> deletePinInteractionsProvider, Provider<DeleteContentInteractions> deleteContentInteractionsProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<ReportContentInteractions> reportContentInteractionsProvider, Provider<ProfileUpdateHelper> profileUpdateHelperProvider) {
        return new NewGalleryModule_ProvideSharingActionsViewModelFactory(module, contextProvider, criterionProvider, republishInteractionProvider, deleteRepublishInteractionProvider, putPinInteractionsProvider, deletePinInteractionsProvider, deleteContentInteractionsProvider, trackingValueProvider, reportContentInteractionsProvider, profileUpdateHelperProvider);
    }

    /**
     * Calls the module method with the supplied values and passes its result through
     * checkNotNullFromProvides, which throws a NullPointerException if the module returned null,
     * so callers receive either a non-null view model or an exception.
     */
    public static SharingActionsViewModel provideSharingActionsViewModel(NewGalleryModule instance, Context context, RepublishedIdCriterion criterion, RepublishInteraction republishInteraction, DeleteRepublishInteraction deleteRepublishInteraction, PutPinInteractions putPinInteractions, DeletePinInteractions deletePinInteractions, DeleteContentInteractions deleteContentInteractions, TrackingValueProvider trackingValueProvider, ReportContentInteractions reportContentInteractions, ProfileUpdateHelper profileUpdateHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideSharingActionsViewModel(context, criterion, republishInteraction, deleteRepublishInteraction, putPinInteractions, deletePinInteractions, deleteContentInteractions, trackingValueProvider, reportContentInteractions, profileUpdateHelper));
    }
}
