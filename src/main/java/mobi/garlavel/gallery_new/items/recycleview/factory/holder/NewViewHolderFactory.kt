/*
 * Each public builder takes a controller from its Provider, inflates that controller's layout
 * against the parent without attaching it, and wraps both in a holder. Plain pages share the
 * private create path and get a NewGalleryItemViewHolder. The two native ad builders wrap the view
 * in their own holder classes. The parent supplies only the context and layout params, since
 * RecyclerView attaches the view itself after onCreateViewHolder. Whether two calls get distinct
 * controllers depends on how each controller is scoped in the injection graph.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.newStudio.NewStudioElementViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.newStudio.NewStudioV2ElementViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.ShopElementViewControllerVariantB
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.ShopElementViewControllerVariantC
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.ShopElementViewControllerVariantD
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.ShopScratchLotteryViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.ShopWheelFortuneViewController
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.base.GalleryViewItem
import mobi.garlavel.gallery_new.items.controllers.NewEmptyViewController
import mobi.garlavel.gallery_new.items.controllers.NewGifContentViewController
import mobi.garlavel.gallery_new.items.controllers.NewPosterContentViewController
import mobi.garlavel.gallery_new.items.controllers.NewYoutubeVideoContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.FullscreenVideoViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoAVContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoCopyrightAVContentViewController
import mobi.garlavel.gallery_new.items.controllers.nativead.DoubleNativeAdViewController
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController
import mobi.garlavel.gallery_new.items.elements.announce.NewCollectiveAnnounceViewController
import mobi.garlavel.gallery_new.items.elements.explain.unreads.NewElementExplainUnreadsViewController
import mobi.garlavel.gallery_new.items.elements.map.NewElementsMapViewController
import mobi.garlavel.gallery_new.items.elements.openchats.NewElementsOpenChatsV2ViewController
import mobi.garlavel.gallery_new.items.elements.profile.NewElementCreateProfileViewController
import mobi.garlavel.gallery_new.items.elements.smile.NewElementAskToSmileViewController
import mobi.garlavel.gallery_new.items.elements.studio.NewElementUploadContentViewController
import mobi.garlavel.gallery_new.items.elements.trandingcomments.NewElementsTrendingCommentsViewController
import mobi.garlavel.gallery_new.items.elements.users.top.creators.NewElementTopCreatorsViewController
import mobi.garlavel.gallery_new.items.elements.users.top.users.NewElementTopUsersViewController
import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController
import mobi.garlavel.gallery_new.items.recycleview.holder.DoubleNativeAdViewHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewNativeAdViewHolder
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonItemController
import mobi.garlavel.onboarding.ask_review.vertical.OnboardingAskReviewVerticalViewController
import mobi.garlavel.onboarding.ifunnyx.element.NewElementGarlaVelXTransitionViewController

/**
 * Builds one gallery item holder per call: a fresh controller from its provider, and the
 * controller's layout inflated into the list.
 */
@GalleryScope
class NewViewHolderFactory @Inject constructor(
    private val posterController: Provider<NewPosterContentViewController>,
    private val gifController: Provider<NewGifContentViewController>,
    private val exoController: Provider<NewExoContentViewController>,
    private val exoAVController: Provider<NewExoAVContentViewController>,
    private val exoCopyrightAVController: Provider<NewExoCopyrightAVContentViewController>,
    private val fullscreenVideoController: Provider<FullscreenVideoViewController>,
    private val youtubeController: Provider<NewYoutubeVideoContentViewController>,
    private val emailVerificationController: Provider<NewElementsEmailVerificationViewController>,
    private val trendingCommentsController: Provider<NewElementsTrendingCommentsViewController>,
    private val mapController: Provider<NewElementsMapViewController>,
    private val usersTopController: Provider<NewElementTopUsersViewController>,
    private val askToSmileController: Provider<NewElementAskToSmileViewController>,
    private val explainUnreadsController: Provider<NewElementExplainUnreadsViewController>,
    private val createProfileController: Provider<NewElementCreateProfileViewController>,
    private val uploadContentController: Provider<NewElementUploadContentViewController>,
    private val topCreatorsController: Provider<NewElementTopCreatorsViewController>,
    private val openChatsV2Controller: Provider<NewElementsOpenChatsV2ViewController>,
    private val garlaVelXTransitionController: Provider<NewElementGarlaVelXTransitionViewController>,
    private val newStudioController: Provider<NewStudioElementViewController>,
    private val newStudioV2Controller: Provider<NewStudioV2ElementViewController>,
    private val shopVariantBController: Provider<ShopElementViewControllerVariantB>,
    private val shopVariantCController: Provider<ShopElementViewControllerVariantC>,
    private val shopVariantDController: Provider<ShopElementViewControllerVariantD>,
    private val shopScratchLotteryController: Provider<ShopScratchLotteryViewController>,
    private val shopWheelFortuneController: Provider<ShopWheelFortuneViewController>,
    private val collectiveAnnounceController: Provider<NewCollectiveAnnounceViewController>,
    private val reportController: Provider<NewReportViewController>,
    private val nativeAdController: Provider<NewNativeAdViewController>,
    private val doubleNativeAdController: Provider<DoubleNativeAdViewController>,
    private val onboardingAskReviewController: Provider<OnboardingAskReviewVerticalViewController>,
    private val interstitialOnButtonController: Provider<InterstitialOnButtonItemController>,
    private val emptyController: Provider<NewEmptyViewController>
) {

    // Built with the poster content controller, which gives the layout through its layoutId.
    fun createImageHolder(parent: ViewGroup) = create(parent, posterController.get())

    fun createGifContentHolder(parent: ViewGroup) = create(parent, gifController.get())

    // The three ExoPlayer builders are the ones NewExoPlayerVideoHolderFactory picks by view type.
    fun createExoContentHolder(parent: ViewGroup) = create(parent, exoController.get())

    fun createExoAVContentHolder(parent: ViewGroup) = create(parent, exoAVController.get())

    fun createExoCopyrightAVContentHolder(parent: ViewGroup) = create(parent, exoCopyrightAVController.get())

    // Uses the same plain holder class as regular content pages; only the controller differs.
    fun createFullscreenVideoHolder(parent: ViewGroup) = create(parent, fullscreenVideoController.get())

    fun createYoutubeViewContentHolder(parent: ViewGroup) = create(parent, youtubeController.get())

    // The controller decides the layout. For this element it is view_element_email_verification,
    // from NewElementsEmailVerificationViewController.getLayoutId.
    fun createElementsEmailVerification(parent: ViewGroup) = create(parent, emailVerificationController.get())

    fun createElementsTrendingCommentsRequest(parent: ViewGroup) = create(parent, trendingCommentsController.get())

    fun createElementMapsHolder(parent: ViewGroup) = create(parent, mapController.get())

    fun createElementUsersTopHolder(parent: ViewGroup) = create(parent, usersTopController.get())

    fun createElementAskToSmile(parent: ViewGroup) = create(parent, askToSmileController.get())

    fun createElementExplainUnreads(parent: ViewGroup) = create(parent, explainUnreadsController.get())

    fun createElementCreateProfile(parent: ViewGroup) = create(parent, createProfileController.get())

    fun createElementUploadContent(parent: ViewGroup) = create(parent, uploadContentController.get())

    fun createElementTopCreators(parent: ViewGroup) = create(parent, topCreatorsController.get())

    fun createElementsOpenChatsV2Holder(parent: ViewGroup) = create(parent, openChatsV2Controller.get())

    fun createIFunnyxTransitionElement(parent: ViewGroup) = create(parent, garlaVelXTransitionController.get())

    fun createNewStudioItem(parent: ViewGroup) = create(parent, newStudioController.get())

    fun createNewStudioV2Item(parent: ViewGroup) = create(parent, newStudioV2Controller.get())

    // No choice among the shop variants happens here; each builder always returns its own variant
    // with its own controller.
    fun createShopVariantBItem(parent: ViewGroup) = create(parent, shopVariantBController.get())

    fun createShopVariantCItem(parent: ViewGroup) = create(parent, shopVariantCController.get())

    fun createShopVariantDItem(parent: ViewGroup) = create(parent, shopVariantDController.get())

    fun createShopScratchLotteryItem(parent: ViewGroup) = create(parent, shopScratchLotteryController.get())

    fun createShopWheelFortuneItem(parent: ViewGroup) = create(parent, shopWheelFortuneController.get())

    // NewExtraViewHolderFactory calls this for the COLLECTIVE_ANNOUNCEMENT view type.
    fun createCollectiveAnnounceHolder(parent: ViewGroup) = create(parent, collectiveAnnounceController.get())

    // NewExtraViewHolderFactory calls this for REPORT; the page reads the report text from the
    // args that NewGalleryItemArgsFactory builds.
    fun createReportHolder(parent: ViewGroup) = create(parent, reportController.get())

    // Inflates with the controller's own layout but wraps it in NewNativeAdViewHolder instead of
    // the plain holder. NewGalleryItemHolderFactory calls this when the double native flag is off.
    fun createNativeAdHolder(parent: ViewGroup): NewGalleryItemViewHolder {
        val controller = nativeAdController.get()
        return NewNativeAdViewHolder(controller, inflate(parent, controller))
    }

    // NewExtraViewHolderFactory calls this for ONBOARDING_ASK_REVIEW.
    fun createOnboardingAskReviewHolder(parent: ViewGroup) = create(parent, onboardingAskReviewController.get())

    // NewExtraViewHolderFactory calls this for INTERSTITIAL_ON_BUTTON.
    fun createInterstitialOnButtonHolder(parent: ViewGroup) = create(parent, interstitialOnButtonController.get())

    // Fallback for every view type that NewExtraViewHolderFactory does not list, so those types
    // get an empty page instead of an exception.
    fun createEmptyHolder(parent: ViewGroup) = create(parent, emptyController.get())

    // NewGalleryItemHolderFactory picks this when the double native flag is on. Like
    // createNativeAdHolder, it uses its own holder class around the inflated view.
    fun createDoubleNativeAdHolder(parent: ViewGroup): NewGalleryItemViewHolder {
        val controller = doubleNativeAdController.get()
        return DoubleNativeAdViewHolder(controller, inflate(parent, controller))
    }

    // Shared path for plain holders. The controller must exist before the view, since inflation
    // needs its layout id.
    private fun create(parent: ViewGroup, controller: GalleryViewItem): NewGalleryItemViewHolder =
        NewGalleryItemViewHolder(controller, inflate(parent, controller))

    // Passing the parent with attachToRoot false applies the layout's params without adding the
    // view, which RecyclerView does itself when it shows the holder.
    private fun inflate(parent: ViewGroup, controller: GalleryViewItem) =
        LayoutInflater.from(parent.context).inflate(controller.layoutId, parent, false)
}
