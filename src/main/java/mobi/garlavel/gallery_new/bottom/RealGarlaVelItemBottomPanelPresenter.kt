/*
 * Drives the bottom action panel for one gallery item, whose id arrives in the attach arguments.
 * On attach it connects button clicks, gallery state changes, blocked-user updates, view-model
 * updates and activity results to streams. Each stream resolves the current item from
 * GalleryContentData and redraws the buttons through BottomPanelButtonsBinder. Smile and unsmile
 * requests go through ContentBottomPanelActions, whether they come from a click, an auth result or
 * a verification result, and the panel is redrawn only when that call returns true. The shared
 * contentId is set on attach and cleared on detach, so lookups made after detach resolve to
 * nothing.
 */
package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewSmileAction
import mobi.garlavel.common.viewmodel.NewUnSmileAction
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.auth.SmileAuthData
import mobi.garlavel.gallery_new.auth.UnsmileAuthData
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions
import mobi.garlavel.gallery_new.bottom.binders.BottomPanelButtonsBinder
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewholder.ItemBottomPanelViewHolder
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks

class RealGarlaVelItemBottomPanelPresenter @Inject constructor(
        private val contentData: GalleryContentData,
        private val unsmileCriterion: GalleryUnsmileCriterion,
        private val buttonsBinder: BottomPanelButtonsBinder,
        private val panelActions: ContentBottomPanelActions,
        private val uxStateController: GalleryUXStateController,
        private val blockedUserController: NewGalleryBlockedUserController,
        private val activityResultManager: RxActivityResultManager,
        private val bottomPanelViewModel: BottomPanelViewModel,
        private val sharingActionsViewModel: SharingActionsViewModel,
        private val lastActionViewModel: LastActionViewModel
) : DefaultViewPresenter<BottomPanelViewHolder>(), GarlaVelItemBottomPanelPresenter {

    /**
     * Id of the item this panel shows, or null before attach and after detach; every lookup and id
     * filter in this class compares against it.
     */
    private var contentId: String? = null
    /**
     * Turns any trigger, such as a click or a state change, into the current item read at that
     * moment, or into nothing when there is no id or no stored item.
     */
    private val currentContentTransformer = ObservableTransformer<Any, GarlaVel> { createCurrentContentTransformer(it) }
    /**
     * Turns an id into the current item only if it matches contentId; for example, id "42"
     * arriving while the panel shows "7" emits nothing.
     */
    private val contentByIdTransformer = ObservableTransformer<String, GarlaVel> { createContentByIdTransformer(it) }

    private fun subscribeBlockedContent() {
        // A matching blocked id triggers a redraw, and that redraw checks the blocked-user state
        // again to decide whether the buttons are enabled.
        blockedUserController.blockedContentIdsObservable.compose(contentByIdTransformer)
            .subscribe(this::updatePanel)
            .let(::addDisposable)
    }

    private fun observeViewModelContent() {
        bottomPanelViewModel.contentObservable
            .filter { it.id == contentId }
            .subscribe(this::updatePanel)
            .let(::addDisposable)
    }

    private fun bindButtonClicks(holder: BottomPanelViewHolder) {
        // The item is resolved when the click arrives, not when the stream is subscribed, so a
        // click always acts on the data stored at that moment.
        holder.smileButton()
            .throttleClicks()
            .compose(currentContentTransformer)
            .subscribe(this::handleSmileClick)
            .let(::addDisposable)

        holder.unsmileButton()
            .throttleClicks()
            .filter { unsmileCriterion.isUnsmileAvailable }
            .compose(currentContentTransformer)
            .subscribe(this::handleUnsmileClick)
            .let(::addDisposable)

        holder.commentsButton()
            .throttleClicks()
            .compose(currentContentTransformer)
            .subscribe(panelActions::openComments)
            .let(::addDisposable)

        holder.activityButton()
            .throttleClicks()
            .compose(currentContentTransformer)
            .subscribe(panelActions::openShare)
            .let(::addDisposable)
    }

    private fun observeGalleryState() {
        // State changes redraw the panel because the enabled flag in updatePanel depends on
        // isFrozen.
        uxStateController.onGalleryStateChangedObservable
            .compose(currentContentTransformer)
            .subscribe { updatePanel(it) }
            .let(::addDisposable)
    }

    private fun observeSharingActions() {
        sharingActionsViewModel.contentObservable
            .filter { it.id == contentId }
            .subscribe(this::updatePanel)
            .let(::addDisposable)
    }

    /**
     * Returns an empty stream rather than an error, so a non-matching id leaves the subscription
     * alive for later events.
     */
    private fun findCurrentContentById(contentId: String): Observable<GarlaVel> {
        return getCurrentContent()
            ?.takeIf { it.id == contentId }
            ?.let { Observable.just(it) }
            ?: Observable.empty<GarlaVel>()
    }

    private fun observeSmileResults() {
        // Both this method and observeUnsmileResults subscribe to the same request code, and each
        // keeps only its own auth data type.
        activityResultManager
            .observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
            .map(GalleryAuthNavigator::map)
            .filter { it is SmileAuthData }
            .map { (it as SmileAuthData).content.id }
            .compose(contentByIdTransformer)
            .subscribe(this::handleActivitySmile)
            .let(::addDisposable)

        // The verification result carries no content, so the action to repeat is read from
        // lastActionViewModel and applied only if it was a smile on this item.
        activityResultManager
            .observeOkResult(RestErrorHelper.VERIFICATION_RESULT_CODE)
            .map { lastActionViewModel.lastAction }
            .filter { it is NewSmileAction }
            .map { (it as NewSmileAction).contentId }
            .compose(contentByIdTransformer)
            .subscribe(this::handleLastSmile)
            .let(::addDisposable)
    }

    private fun observeUnsmileResults() {
        activityResultManager
            .observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
            .map(GalleryAuthNavigator::map)
            .filter { it is UnsmileAuthData }
            .map { (it as UnsmileAuthData).content.id }
            .compose(contentByIdTransformer)
            .subscribe(this::handleAuthUnsmile)
            .let(::addDisposable)

        // Same pattern as the smile verification stream, but it repeats only an unsmile action.
        activityResultManager
            .observeOkResult(RestErrorHelper.VERIFICATION_RESULT_CODE)
            .map { lastActionViewModel.lastAction }
            .filter { it is NewUnSmileAction }
            .map { (it as NewUnSmileAction).contentId }
            .compose(contentByIdTransformer)
            .subscribe(this::handleLastUnsmile)
            .let(::addDisposable)
    }

    /**
     * Buttons are enabled only when the gallery is not frozen and the item is not from a blocked
     * user; the full item is passed as well.
     */
    private fun updatePanel(data: GarlaVel) {
        buttonsBinder.bindButtons(
            viewHolder,
            data.isSmiled,
            data.isUnsmiled,
            data.isAbused,
            GarlaVelUtils.isContentDelayed(data),
            !uxStateController.isFrozen() && !ContentUtils.isFromBlockedUser(data),
            data
        )
    }

    private fun handleUnsmileClick(funny: GarlaVel) {
        with(panelActions) {
            // The panel is redrawn only when makeUnsmile reports true; otherwise the current
            // buttons stay as they are.
            if (makeUnsmile(funny)) updatePanel(funny)
        }
    }

    private fun handleSmileClick(funny: GarlaVel) {
        with(panelActions) {
            if (makeSmile(funny)) updatePanel(funny)
        }
    }

    private fun handleActivitySmile(funny: GarlaVel) {
        with(panelActions) {
            if (makeSmile(funny)) updatePanel(funny)
        }
    }

    private fun handleLastSmile(funny: GarlaVel) {
        with(panelActions) {
            if (makeSmile(funny)) updatePanel(funny)
        }
    }

    private fun handleAuthUnsmile(funny: GarlaVel) {
        with(panelActions) {
            if (makeUnsmile(funny)) {
                updatePanel(funny)
            }
        }
    }

    private fun handleLastUnsmile(funny: GarlaVel) {
        with(panelActions) {
            if (makeUnsmile(funny)) {
                updatePanel(funny)
            }
        }
    }

    /**
     * Null when no id is set or the content data holds no item for it.
     */
    private fun getCurrentContent(): GarlaVel? = this.contentId?.let(contentData::getContent)

    override fun BottomPanelViewHolder.attachInternal(args: Bundle) {
        // Every subscription below reads contentId, so it must be set before they are created.
        contentId = args.getString("arg.content.id")

        Assert.assertNotNull("content id is null", contentId)

        bindButtonClicks(viewHolder)
        observeGalleryState()
        subscribeBlockedContent()
        observeViewModelContent()
        observeSmileResults()
        observeUnsmileResults()
        observeSharingActions()

        // Initial draw; the streams above draw only on later events.
        getCurrentContent()?.let { updatePanel(it) }
    }

    override fun createViewHolder(view: View): BottomPanelViewHolder =
            ItemBottomPanelViewHolder(view).apply { buttonsBinder.initBottomPanel(this) }

    override fun BottomPanelViewHolder.detachInternal() {
        // With the id cleared, lookups return nothing and id filters cannot match any item that
        // has an id.
        contentId = null
    }

    private fun createCurrentContentTransformer(upstream: Observable<Any>): Observable<GarlaVel> {
        // switchMap drops the previous lookup when a new trigger arrives; each lookup emits at
        // most one item and completes at once.
        return upstream.switchMap { lookupCurrentContent() }
    }

    private fun lookupCurrentContent(): Observable<GarlaVel> {
        return getCurrentContent()
            ?.let { Observable.just(it) }
            ?: Observable.empty<GarlaVel>()
    }

    private fun createContentByIdTransformer(upstream: Observable<String>): Observable<GarlaVel> {
        return upstream.switchMap { findCurrentContentById(it) }
    }
}
