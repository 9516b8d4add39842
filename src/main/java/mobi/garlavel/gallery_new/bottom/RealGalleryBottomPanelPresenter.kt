/*
 * Keeps a gallery bottom panel's smile, unsmile, comments and share buttons and its overlay in
 * step with the gallery item currently shown. On attach it wires throttled button clicks and
 * subscribes to content, UI, UX, blocked-user, sharing, overlay and activity-result streams, each
 * registered through addDisposable. Every stream that ends in a panel update is first turned into
 * the current GalleryItemContainer by one of two transformers, then handed to updatePanel, which
 * rebinds the buttons and then the overlay. The view holder is built once in createViewHolder, and
 * detaching clears the running overlay animations.
 */
package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.animation.AnimationsManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.viewmodel.LastAction
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.GalleryUIState
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterFakeSmileProvider
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.content.GalleryItemContainer
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.gallery_new.auth.GalleryAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.SmileAuthData
import mobi.garlavel.gallery_new.auth.UnsmileAuthData
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController
import mobi.garlavel.gallery_new.bottom.actions.GalleryBottomPanelActions
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder
import mobi.garlavel.gallery_new.bottom.binders.GalleryBottomPanelOverlayBinder
import mobi.garlavel.gallery_new.bottom.utils.FakeContentProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewholder.GalleryBottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.livedata.toObservable
import mobi.garlavel.util.rx.widget.throttleClicks

class RealGalleryBottomPanelPresenter @Inject constructor(
    private val galleryContentData: GalleryContentData,
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
    private val bottomPanelButtonsBinder: BottomPanelButtonsBinder,
    private val overlayController: NewOverlayController,
    private val galleryBottomPanelOverlayBinder: GalleryBottomPanelOverlayBinder,
    private val galleryBottomPanelActions: GalleryBottomPanelActions,
    private val galleryUXStateController: GalleryUXStateController,
    private val galleryBlockedUserController: NewGalleryBlockedUserController,
    private val rxActivityResultManager: RxActivityResultManager,
    private val bottomPanelViewModel: BottomPanelViewModel,
    private val sharingActionsViewModel: SharingActionsViewModel,
    private val lastActionViewModel: LastActionViewModel,
    private val galleryUIStateProvider: GalleryUIStateProvider,
    private val fakeContentProvider: FakeContentProvider
) : GalleryBottomPanelPresenter,
    DefaultViewPresenter<BottomPanelViewHolder>() {

    /**
     * One manager is passed to every overlay bind, so all overlay animations share it and
     * detachInternal can clear them in one call.
     */
    private val animationsManager = AnimationsManager()
    /**
     * Ignores the emitted value and swaps in whatever container is current at that moment, so a
     * click or state change with no shown item emits nothing.
     */
    private val refreshTransformer = ObservableTransformer<Any, GalleryItemContainer> { upstream ->
        upstream.switchMap {
            val container = currentContainer
            if (container != null) Observable.just(container) else Observable.empty<GalleryItemContainer>()
        }
    }
    /**
     * Stale ids are dropped: if an auth result for item "a" arrives after the user swiped to item
     * "b", the current id "b" does not match and nothing is emitted.
     */
    private val contentIdTransformer = ObservableTransformer<String, GalleryItemContainer> { upstream ->
        upstream.switchMap { contentId ->
            val container = currentContainer
            // Only emit when the current item still shows the content with this id
            if (container != null && container.content?.id == contentId) {
                Observable.just(container)
            } else {
                Observable.empty<GalleryItemContainer>()
            }
        }
    }

    /**
     * Re-read from galleryContent on each access rather than cached, so every transformer and
     * handler sees the item shown at that instant.
     */
    private val currentContainer get() = galleryContentData.galleryContent.value as GalleryItemContainer?

    private fun subscribeBlockedUsers() {
        // When ids of blocked content arrive, the matching shown item is rebound so updatePanel
        // can disable its buttons through ContentUtils.isFromBlockedUser.
        galleryBlockedUserController.blockedContentIdsObservable
            .compose(contentIdTransformer)
            .subscribe { updatePanel(it) }
            .let(::addDisposable)
    }

    private fun subscribeViewModelContent() {
        bottomPanelViewModel.contentObservable
            .map(::getContentIdOf)
            .compose(contentIdTransformer)
            .subscribe { updatePanel(it) }
            .let(::addDisposable)
    }

    /**
     * Clicks are throttled before the current container is resolved; a click while no item is
     * shown never reaches the actions.
     */
    private fun bindButtonClicks(viewHolder: BottomPanelViewHolder) {
        viewHolder.smileButton()
            .throttleClicks()
            .compose(refreshTransformer)
            .subscribe { handleSmile(it) }
            .let(::addDisposable)

        // The unsmile criterion is checked at click time and before container lookup, so refused
        // clicks never touch galleryBottomPanelActions.
        viewHolder.unsmileButton()
            .throttleClicks()
            .filter(::canUnsmile)
            .compose(refreshTransformer)
            .subscribe { handleUnsmile(it) }
            .let(::addDisposable)

        viewHolder.commentsButton()
            .throttleClicks()
            .compose(refreshTransformer)
            .subscribe(galleryBottomPanelActions::openComments)
            .let(::addDisposable)

        viewHolder.activityButton()
            .throttleClicks()
            .compose(refreshTransformer)
            .subscribe(galleryBottomPanelActions::openShare)
            .let(::addDisposable)
        }

    /**
     * The panel is rebound only when makeUnsmile reports true; otherwise the views keep their
     * previous state.
     */
    private fun handleUnsmile(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    private fun handleSmile(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * The Unit argument is unused; it only fits the filter over click events.
     */
    private fun canUnsmile(any: Unit) = galleryUnsmileCriterion.isUnsmileAvailable

    private fun subscribeGalleryContent() {
        // The stream is mapped to a Boolean for presence and only true passes, so the panel
        // refreshes whenever content is set and the !! reads the container after that check.
        galleryContentData.galleryContent
            .toObservable { it != null }
            .filter { it }
            .subscribe { updatePanel(currentContainer!!) }
            .let(::addDisposable)
    }

    /**
     * Receives the view holder explicitly because the visibility update works on its layout
     * directly.
     */
    private fun subscribeUiState(viewHolder: BottomPanelViewHolder) {
        galleryUIStateProvider
            .uiStateObservable
            .subscribe { updateBottomPanelVisibility(viewHolder, it) }
            .let(::addDisposable)
    }

    /**
     * A UX state change can freeze or unfreeze the gallery, and updatePanel derives isEnabled from
     * isFrozen, so the whole panel is rebound.
     */
    private fun subscribeUxState() {
        galleryUXStateController
            .onGalleryStateChangedObservable
            .compose(refreshTransformer)
            .subscribe { updatePanel(it) }
            .let(::addDisposable)
    }

    /**
     * Overlay changes rebind only the overlay, not the buttons, through onOverlayChanged.
     */
    private fun subscribeOverlayState() {
        overlayController.bottomPanelOverlayedState
            .subscribe { onOverlayChanged(it) }
            .let(::addDisposable)
    }

    private fun subscribeSharingContent() {
        sharingActionsViewModel.contentObservable
            .map(::getSharedContentId)
            .compose(contentIdTransformer)
            .subscribe { updatePanel(it) }
            .let(::addDisposable)
    }

    /**
     * A smile can resume by two routes: an OK result from the auth screen carrying SmileAuthData,
     * or an OK verification result after which the last recorded action is read; either way
     * makeSmile is replayed on the container whose id still matches.
     */
    private fun subscribeSmileResults() {
        rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
                .map(GalleryAuthNavigator.Companion::map)
            .filter(::isSmileAuth)
            .map(::getSmileAuthContentId)
            .compose(contentIdTransformer)
            .subscribe { handleSmileAuthResult(it) }
            .let(::addDisposable)

        // The result data itself is ignored; only the action stored in lastActionViewModel at that
        // moment decides whether a smile is retried.
        rxActivityResultManager.observeOkResult(RestErrorHelper.VERIFICATION_RESULT_CODE)
                .map(::fetchLastActionForSmile)
                .filter(::isSmileAction)
            .map(::getSmileActionContentId)
            .compose(contentIdTransformer)
            .subscribe { handleSmileActionResult(it) }
            .let(::addDisposable)
    }

    /**
     * Same rule as handleSmile: rebind only when the action reports true.
     */
    private fun handleSmileAuthResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    private fun handleSmileActionResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeSmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * Mirrors subscribeSmileResults for unsmiles, filtering for UnsmileAuthData and
     * NewUnSmileAction instead.
     */
    private fun subscribeUnsmileResults() {
        rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
                .map(GalleryAuthNavigator.Companion::map)
            .filter(::isUnsmileAuth)
            .map(::getUnsmileAuthContentId)
            .compose(contentIdTransformer)
            .subscribe { handleUnsmileAuthResult(it) }
            .let(::addDisposable)

        rxActivityResultManager.observeOkResult(RestErrorHelper.VERIFICATION_RESULT_CODE)
                .map(::fetchLastActionForUnsmile)
                .filter(::isUnsmileAction)
            .map(::getUnsmileActionContentId)
            .compose(contentIdTransformer)
            .subscribe { handleUnsmileActionResult(it) }
            .let(::addDisposable)
    }

    private fun handleUnsmileAuthResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    private fun handleUnsmileActionResult(container: GalleryItemContainer) {
        if (galleryBottomPanelActions.makeUnsmile(container)) {
            updatePanel(container)
        }
    }

    /**
     * Items without an adapter item are skipped entirely, including the overlay step below.
     */
    private fun updatePanel(data: GalleryItemContainer) {
        val adapterItem = data.adapterItem ?: return

        // Fake smile items take their flags from the adapter item, are never abused or delayed,
        // are enabled only while not frozen, and get substitute content looked up by the item id.
        if (adapterItem is GalleryAdapterFakeSmileProvider) {
            bottomPanelButtonsBinder.bindButtons(
                viewsProvider = viewHolder,
                isSmiled = adapterItem.isSmiled,
                isUnsmiled = adapterItem.isUnsmiled,
                isAbused = false,
                isDelayed = false,
                isEnabled = !galleryUXStateController.isFrozen(),
                content = fakeContentProvider.getFakeContent(adapterItem.id)
            )
        } else if (adapterItem is GalleryAdapterContentItem) {
            // A content item with no loaded content returns here, so neither buttons nor overlay
            // are rebound.
            val garlaVelContent = data.content ?: return
            bottomPanelButtonsBinder.bindButtons(
                viewsProvider = viewHolder,
                isSmiled = garlaVelContent.isSmiled,
                isUnsmiled = garlaVelContent.isUnsmiled,
                isAbused = garlaVelContent.isAbused,
                isDelayed = GarlaVelUtils.isContentDelayed(garlaVelContent),
                isEnabled = when {
                    galleryUXStateController.isFrozen() -> false
                    ContentUtils.isFromBlockedUser(garlaVelContent) -> false
                    else -> true
                },
                content = garlaVelContent
            )
        }

        // The overlay is rebound after the buttons so it reflects the same smile flags, using the
        // controller's current overlay state rather than an event value.
        updateOverlay(data, overlayController.isBottomPanelOverlayed)
    }

    /**
     * Uses the same type dispatch as updatePanel; adapter items of any other type leave the
     * overlay untouched.
     */
    private fun updateOverlay(contentContainer: GalleryItemContainer, overlayed: Boolean) {
        val adapterItem = contentContainer.adapterItem ?: return

        if (adapterItem is GalleryAdapterFakeSmileProvider) {
            galleryBottomPanelOverlayBinder.bindBottomPanelOverlay(
                viewsProvider = viewHolder,
                animationsManager = animationsManager,
                overlayed = overlayed,
                isSmiled = adapterItem.isSmiled,
                isUnsmiled = adapterItem.isUnsmiled
            )
        } else if (adapterItem is GalleryAdapterContentItem) {
            val content = contentContainer.content ?: return

            galleryBottomPanelOverlayBinder.bindBottomPanelOverlay(
                viewsProvider = viewHolder,
                animationsManager = animationsManager,
                overlayed = overlayed,
                isSmiled = content.isSmiled,
                isUnsmiled = content.isUnsmiled
            )
        }
    }

    /**
     * Button clicks are bound before the subscriptions, and the view holder is passed only where a
     * method needs it directly; updatePanel uses the presenter's own viewHolder.
     */
    public override fun BottomPanelViewHolder.attachInternal(args: Bundle) {
        bindButtonClicks(this)
        subscribeUiState(this)
        subscribeUxState()
        subscribeBlockedUsers()
        subscribeViewModelContent()
        subscribeGalleryContent()
        subscribeSmileResults()
        subscribeUnsmileResults()
        subscribeOverlayState()
        subscribeSharingContent()
    }

    /**
     * initBottomPanel runs once per created view holder, before attachInternal binds any clicks or
     * state.
     */
    override fun createViewHolder(view: View): BottomPanelViewHolder {
        return GalleryBottomPanelViewHolder(view).also {
            bottomPanelButtonsBinder.initBottomPanel(it)
        }
    }

    /**
     * Only the animations are cleared here; pending overlay animations would otherwise keep
     * running on the detached views.
     */
    override fun BottomPanelViewHolder.detachInternal() {
        animationsManager.clear()
    }

    /**
     * Both id extractors return the GarlaVel id so the stream can be matched by
     * contentIdTransformer.
     */
    private fun getContentIdOf(it: GarlaVel) = it.id

    private fun getSharedContentId(it: GarlaVel) = it.id

    /**
     * The panel is shown only in the CONTENT UI state and hidden in every other state.
     */
    private fun updateBottomPanelVisibility(viewHolder: BottomPanelViewHolder, state: GalleryUIState) {
        ViewUtils.setVisibility(
            viewHolder.bottomPanelLayout(),
            isVisible = state == GalleryUIState.CONTENT
        )
    }

    /**
     * Uses the emitted overlay flag directly, unlike updatePanel, which reads it from the
     * controller.
     */
    private fun onOverlayChanged(overlayed: Boolean) {
        val container = currentContainer
        if (container != null) {
            updateOverlay(container, overlayed)
        }
    }

     /**
      * The casts in the following id extractors rely on these type filters running first in their
      * chains.
      */
     private fun isSmileAuth(it: GalleryAuthData) = it is SmileAuthData
    private fun getSmileAuthContentId(it: GalleryAuthData) = (it as SmileAuthData).content.id

    /**
     * The activity result is unused; the last action from the view model decides what happens
     * next.
     */
    private fun fetchLastActionForSmile(it: ActivityResult.Data) = lastActionViewModel.lastAction

    private fun isSmileAction(it: LastAction) = it is NewSmileAction

    private fun getSmileActionContentId(it: LastAction) = (it as NewSmileAction).contentId

     private fun isUnsmileAuth(it: GalleryAuthData) = it is UnsmileAuthData

    private fun getUnsmileAuthContentId(it: GalleryAuthData) = (it as UnsmileAuthData).content.id

    private fun fetchLastActionForUnsmile(it: ActivityResult.Data) = lastActionViewModel.lastAction

    private fun isUnsmileAction(it: LastAction) = it is NewUnSmileAction

    private fun getUnsmileActionContentId(it: LastAction) = (it as NewUnSmileAction).contentId
}
