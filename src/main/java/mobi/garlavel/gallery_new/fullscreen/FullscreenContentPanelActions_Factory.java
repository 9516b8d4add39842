/*
 * Supplies FullscreenContentPanelActions objects to the dependency graph. The factory keeps one
 * Provider for each constructor dependency, and every get() call resolves them in constructor
 * order, then passes them to newInstance. SaveContentController and UpdateRiskModeController are
 * not resolved here. They are wrapped in Lazy handles, so those two objects are built only when
 * the actions object first asks for them. create builds the factory from providers. newInstance
 * lets code that already holds the dependencies construct the object directly. Nothing is cached
 * in this class, so each get() returns a new FullscreenContentPanelActions.
 */
package mobi.garlavel.gallery_new.fullscreen;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.common.mobi.garlavel.gallery.ab.ChangeShareIconCriterion;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.items.elements.smile.UserSmiledManager;
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener;
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion;
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator;
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions;
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions;
import mobi.garlavel.gallery_new.bottom.lottie.BottomPanelLottieAnimator;
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController;
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter;
import mobi.garlavel.social.share.NativeSharingCriterion;
import mobi.garlavel.social.share.actions.SharingActionsController;
import mobi.garlavel.social.share.actions.save.SaveContentController;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;

/**
 * The empty ScopeMetadata and QualifierMetadata record that the built type has no scope annotation
 * and that none of its dependencies carries a qualifier, so the component does not memoize what
 * this factory returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullscreenContentPanelActions_Factory implements Factory<FullscreenContentPanelActions> {
    /**
     * Each field holds a Provider rather than a resolved value, so resolution is deferred to
     * get(). The fields follow the parameter order of the FullscreenContentPanelActions
     * constructor.
     */
    private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;
    private final Provider<BottomPanelLottieAnimator> bottomPanelLottieAnimatorProvider;
    private final Provider<GalleryAuthNavigator> galleryAuthNavigatorProvider;
    private final Provider<LastActionViewModel> lastActionViewModelProvider;
    private final Provider<NewExtendedSlidingPanelListener> newExtendedSlidingPanelListenerProvider;
    private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;
    private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;
    private final Provider<UserSmiledManager> userSmiledManagerProvider;
    private final Provider<GalleryAuthCriterion> galleryAuthCriterionProvider;
    private final Provider<PutSmileInteractions> putSmileInteractionsProvider;
    private final Provider<DeleteSmileInteractions> deleteSmileInteractionsProvider;
    private final Provider<PutUnsmileInteractions> putUnsmileInteractionsProvider;
    private final Provider<DeleteUnsmileInteractions> deleteUnsmileInteractionsProvider;
    private final Provider<TrackingValueProvider> trackingValueProvider;
    private final Provider<NativeSharingCriterion> nativeSharingCriterionProvider;
    private final Provider<SharingActionsController> sharingActionsControllerProvider;
    /**
     * This provider is only ever handed to DoubleCheck.lazy in get() and is never called directly,
     * so SaveContentController creation waits until the actions object first uses it.
     */
    private final Provider<SaveContentController> saveContentControllerProvider;
    private final Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider;
    /**
     * Like saveContentControllerProvider, this provider is only wrapped in a Lazy, so
     * UpdateRiskModeController is not built when the actions object is created.
     */
    private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

    /**
     * The providers are stored without null checks, so a null provider surfaces only as a
     * NullPointerException on the first get().
     */
    public FullscreenContentPanelActions_Factory(Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<BottomPanelLottieAnimator> bottomPanelLottieAnimatorProvider, Provider<GalleryAuthNavigator> galleryAuthNavigatorProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<NewExtendedSlidingPanelListener> newExtendedSlidingPanelListenerProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<UserSmiledManager> userSmiledManagerProvider, Provider<GalleryAuthCriterion> galleryAuthCriterionProvider, Provider<PutSmileInteractions> putSmileInteractionsProvider, Provider<DeleteSmileInteractions> deleteSmileInteractionsProvider, Provider<PutUnsmileInteractions> putUnsmileInteractionsProvider, Provider<DeleteUnsmileInteractions> deleteUnsmileInteractionsProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<NativeSharingCriterion> nativeSharingCriterionProvider, Provider<SharingActionsController> sharingActionsControllerProvider, Provider<SaveContentController> saveContentControllerProvider, Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider, Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
        this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
        this.bottomPanelLottieAnimatorProvider = bottomPanelLottieAnimatorProvider;
        this.galleryAuthNavigatorProvider = galleryAuthNavigatorProvider;
        this.lastActionViewModelProvider = lastActionViewModelProvider;
        this.newExtendedSlidingPanelListenerProvider = newExtendedSlidingPanelListenerProvider;
        this.commentsFragmentControllerProvider = commentsFragmentControllerProvider;
        this.commentsSlidePanelPresenterProvider = commentsSlidePanelPresenterProvider;
        this.userSmiledManagerProvider = userSmiledManagerProvider;
        this.galleryAuthCriterionProvider = galleryAuthCriterionProvider;
        this.putSmileInteractionsProvider = putSmileInteractionsProvider;
        this.deleteSmileInteractionsProvider = deleteSmileInteractionsProvider;
        this.putUnsmileInteractionsProvider = putUnsmileInteractionsProvider;
        this.deleteUnsmileInteractionsProvider = deleteUnsmileInteractionsProvider;
        this.trackingValueProvider = trackingValueProvider;
        this.nativeSharingCriterionProvider = nativeSharingCriterionProvider;
        this.sharingActionsControllerProvider = sharingActionsControllerProvider;
        this.saveContentControllerProvider = saveContentControllerProvider;
        this.changeShareIconCriterionProvider = changeShareIconCriterionProvider;
        this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
    }

    @Override
    public FullscreenContentPanelActions get() {
        // Java evaluates arguments left to right, so the eager providers are called in the listed
        // order before the constructor runs, and an exception from any of them means no instance
        // is built. DoubleCheck.lazy builds a new Lazy on every call. That Lazy calls its provider
        // once, on its first get(), and then returns the same object. Two actions objects
        // therefore each resolve their own SaveContentController unless the underlying provider is
        // itself scoped.
        return newInstance(contentSharePopupViewControllerProvider.get(), bottomPanelLottieAnimatorProvider.get(), galleryAuthNavigatorProvider.get(), lastActionViewModelProvider.get(), newExtendedSlidingPanelListenerProvider.get(), commentsFragmentControllerProvider.get(), commentsSlidePanelPresenterProvider.get(), userSmiledManagerProvider.get(), galleryAuthCriterionProvider.get(), putSmileInteractionsProvider.get(), deleteSmileInteractionsProvider.get(), putUnsmileInteractionsProvider.get(), deleteUnsmileInteractionsProvider.get(), trackingValueProvider.get(), nativeSharingCriterionProvider.get(), sharingActionsControllerProvider.get(), DoubleCheck.lazy(saveContentControllerProvider), changeShareIconCriterionProvider.get(), DoubleCheck.lazy(updateRiskModeControllerProvider));
    }

    /**
     * Static entry point that the component wiring uses; it does the same as calling the
     * constructor with the same nineteen providers.
     */
    public static FullscreenContentPanelActions_Factory create(Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<BottomPanelLottieAnimator> bottomPanelLottieAnimatorProvider, Provider<GalleryAuthNavigator> galleryAuthNavigatorProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<NewExtendedSlidingPanelListener> newExtendedSlidingPanelListenerProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<UserSmiledManager> userSmiledManagerProvider, Provider<GalleryAuthCriterion> galleryAuthCriterionProvider, Provider<PutSmileInteractions> putSmileInteractionsProvider, Provider<DeleteSmileInteractions> deleteSmileInteractionsProvider, Provider<PutUnsmileInteractions> putUnsmileInteractionsProvider, Provider<DeleteUnsmileInteractions> deleteUnsmileInteractionsProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<NativeSharingCriterion> nativeSharingCriterionProvider, Provider<SharingActionsController> sharingActionsControllerProvider, Provider<SaveContentController> saveContentControllerProvider, Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider, Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
        return new FullscreenContentPanelActions_Factory(contentSharePopupViewControllerProvider, bottomPanelLottieAnimatorProvider, galleryAuthNavigatorProvider, lastActionViewModelProvider, newExtendedSlidingPanelListenerProvider, commentsFragmentControllerProvider, commentsSlidePanelPresenterProvider, userSmiledManagerProvider, galleryAuthCriterionProvider, putSmileInteractionsProvider, deleteSmileInteractionsProvider, putUnsmileInteractionsProvider, deleteUnsmileInteractionsProvider, trackingValueProvider, nativeSharingCriterionProvider, sharingActionsControllerProvider, saveContentControllerProvider, changeShareIconCriterionProvider, updateRiskModeControllerProvider);
    }

    /**
     * Takes already-resolved dependencies plus the two Lazy handles. The argument order must match
     * the FullscreenContentPanelActions constructor exactly, so a change to that constructor means
     * updating this method, get(), create and the constructor above together.
     */
    public static FullscreenContentPanelActions newInstance(ContentSharePopupViewController contentSharePopupViewController, BottomPanelLottieAnimator bottomPanelLottieAnimator, GalleryAuthNavigator galleryAuthNavigator, LastActionViewModel lastActionViewModel, NewExtendedSlidingPanelListener newExtendedSlidingPanelListener, CommentsFragmentController commentsFragmentController, CommentsSlidePanelPresenter commentsSlidePanelPresenter, UserSmiledManager userSmiledManager, GalleryAuthCriterion galleryAuthCriterion, PutSmileInteractions putSmileInteractions, DeleteSmileInteractions deleteSmileInteractions, PutUnsmileInteractions putUnsmileInteractions, DeleteUnsmileInteractions deleteUnsmileInteractions, TrackingValueProvider trackingValueProvider, NativeSharingCriterion nativeSharingCriterion, SharingActionsController sharingActionsController, Lazy<SaveContentController> saveContentController, ChangeShareIconCriterion changeShareIconCriterion, Lazy<UpdateRiskModeController> updateRiskModeController) {
        return new FullscreenContentPanelActions(contentSharePopupViewController, bottomPanelLottieAnimator, galleryAuthNavigator, lastActionViewModel, newExtendedSlidingPanelListener, commentsFragmentController, commentsSlidePanelPresenter, userSmiledManager, galleryAuthCriterion, putSmileInteractions, deleteSmileInteractions, putUnsmileInteractions, deleteUnsmileInteractions, trackingValueProvider, nativeSharingCriterion, sharingActionsController, saveContentController, changeShareIconCriterion, updateRiskModeController);
    }
}
