/*
 * Drives a gallery element that shows a ranked list of top promoted accounts, with a description
 * that can hold a clickable buy link for promoting your own account. attach binds the views,
 * connects the adapter, observes the payload LiveData under presenterLifecycle, and subscribes to
 * view-model change streams and auth results in one shared CompositeDisposable. detach saves the
 * view state and tears all of this down again. Every payload or view-model change ends in
 * updateListUI, which places the session user in the cached user list, numbers the users from 1
 * and rebuilds the description. Buying needs a login: the controller first launches auth and
 * resumes the purchase when auth returns RESULT_OK.
 */
package mobi.garlavel.gallery_new.items.elements.users.top.users

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.StringUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.common.mobi.garlavel.data.user.utils.UserInfoUtils
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.ElementListVerticalFeedMarginDecorator
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.gallery.items.elements.users.top.users.TopUser
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersAdapter
import mobi.garlavel.gallery.items.elements.users.top.users.TopUsersElementPayload
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rv.SwipableRecyclerView
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Each attach must be followed by a detach before the next attach, because holder and the
 * subscriptions are set up in one and released in the other.
 */
class NewElementTopUsersViewController
@Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    adapterFactory: TopUsersAdapter.Factory,
    private val innerEventsTracker: InnerEventsTracker,
    private val rxActivityResultManager: RxActivityResultManager,
    private val bottomSheetDisplayer: PromoteAccountBottomSheetDisplayer,
    private val viewStateHolder: FragmentViewStateHolder,
    private val inAppManager: InAppManager,
    private val viewModel: ElementTopUserViewModel,
    private val authSessionManager: AuthSessionManager,
    private val payloadViewModel: PayloadViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val elementItemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {
    // Kept as a field so the same observer instance is registered on every attach.
    private val payloadObserver = Observer<Resource<TopUsersElementPayload?>?> { onPayloadChanged(it) }

    // A single adapter is kept across attach/detach cycles and is set on the new list on each
    // attach.
    private val adapter = adapterFactory.create()

    // Non-null only between attach and detach; every holder!! below relies on that window.
    private var holder: TopUsersHolder? = null

    // Cleared rather than disposed in detach, so the same container can collect subscriptions
    // again on the next attach.
    private val disposables = CompositeDisposable()
    // Bounds the payload LiveData observation to the attach/detach window.
    private val presenterLifecycle = PresenterLifecycle()

    // Last non-null payload, so view-model change events can rebuild the list without a new
    // payload arriving.
    private var payload: TopUsersElementPayload? = null

    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) {
            R.layout.fragment_element_headered_list_vertical
        } else {
            R.layout.fragment_element_headered_list
        }
    }

    override fun attach(view: View) {
        super.attach(view)
        val holder = TopUsersHolder(view)
            .also(::hideSwipeToContinue)
        holder.title.setText(R.string.element_top_users_title)
        holder.description.setLinkTextColor(context.getColor(R.color.blue))
        // Without LinkMovementMethod the clickable buy span in the description would not receive
        // taps.
        holder.description.movementMethod = LinkMovementMethod.getInstance()
        holder.list.adapter = adapter
        if(verticalFeedCriterion.isVerticalFeedEnabled) {
            holder.list.addItemDecoration(ElementListVerticalFeedMarginDecorator())
        }
        // Assigned before the observers below are registered, because updateListUI can be reached
        // from them and dereferences holder with !!.
        this.holder = holder

        // Started before observe so the LiveData observer becomes active.
        presenterLifecycle.attach()

        // Reads the current payload synchronously to seed the promotion status before the change
        // streams are subscribed.
        val response = payloadViewModel.getPayload("top_promoted_accounts") as TopUsersElementPayload?
        response?.let { viewModel.setPromotionStatus(it.status) }
        payloadViewModel.getPayloadData<TopUsersElementPayload?>("top_promoted_accounts").observe(presenterLifecycle, payloadObserver)

        // The values are ignored: any emission from the three streams triggers a full rebuild from
        // the cached payload.
        Observable.merge(
            viewModel.shouldInsertCurrentUserChanges,
            viewModel.shouldRemoveCurrentUserChanges,
            viewModel.promotionStatusChanges
        )
            .subscribe { onListSourceChanged() }
            .addToDisposable(disposables)

        elementItemDecorator.decorate(view)

        // Receives the result of the auth screen that buyPromote starts with the same request
        // code.
        rxActivityResultManager.observeResult(AUTH_REQUEST_CODE)
            .subscribe { onAuthResult(it) }
            .addToDisposable(disposables)

        // Runs after the adapter and decorations are in place, so the saved list state applies to
        // the populated list.
        restoreViewState()
    }

    override fun detach() {
        // Must run before holder is cleared, since saveViewState reads its views.
        saveViewState()
        disposables.clear()
        presenterLifecycle.detach()
        holder!!.dispose()
        this.holder = null
        super.detach()
    }

    // the swipe hint is only shown in the vertical feed
    private fun hideSwipeToContinue(holder: TopUsersHolder) {
        if(verticalFeedCriterion.isVerticalFeedEnabled) return
        holder.swipeToContinue.isVisible = false
    }

    override fun onAppearedChanged(visible: Boolean) {
        if (visible) {
            innerEventsTracker.trackIEPromotedAccountViewed()
        }
    }

    private fun saveViewState() {
        // The header coordinator state is saved only for the non-vertical layout, and
        // restoreViewState mirrors this check.
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            viewStateHolder.saveState(HEADER_STATE_TAG, holder!!.coordinator)
        }
        viewStateHolder.saveState(LIST_STATE_TAG, holder!!.list)
    }

    private fun restoreViewState() {
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            viewStateHolder.restoreState(HEADER_STATE_TAG, holder!!.coordinator)
        }
        viewStateHolder.restoreState(LIST_STATE_TAG, holder!!.list)
    }

    /* -- update list from the loaded payload -- */
    private fun onPayloadChanged(resource: Resource<TopUsersElementPayload?>?) {
        // A null resource or null data leaves the previous payload and the list unchanged.
        resource?.data?.let { newData ->
            payload = newData
            updateListUI()
        }
    }

    /* -- rebuild the list when insert/remove/promotion settings change -- */
    private fun onListSourceChanged() {
        updateListUI()
    }

    /* -- buy button in the description -- */
    private fun onBuyClicked() {
        buyPromote()
    }

    /* -- continue buying after a successful auth -- */
    private fun onAuthResult(data: ActivityResult.Data) {
        // Any other result, such as a cancelled login, ends the purchase flow without feedback.
        if (data.resultCode == Activity.RESULT_OK) {
            buyPromote()
        }
    }

    private fun onDialogShown(unit: Unit) {
        // nothing to do
    }

    private fun showConnectionError(e: Throwable) {
        NoteController.snacks().showNotification(activity, R.string.error_connection_general)
    }

    private fun buyPromote() {
        // A logged-out user is sent to auth first; onAuthResult calls buyPromote again on success.
        if (!authSessionManager.isUserLoggedIn()) {
            val authIntent = AuthActivity.createAuthIntent(context, "ie")
            activity.startActivityForResult(authIntent, AUTH_REQUEST_CODE)
            return
        }
        // The status dialog is put in its progress state and shown before the bottom sheet is
        // requested.
        statusDialogController.setProgress()
        statusDialogController.setDialogVisibility(true)
        // An error shows a generic connection snackbar; the subscription is cleared on detach.
        val disposable: Disposable = bottomSheetDisplayer.show().subscribe(
            ::onDialogShown,
            ::showConnectionError
        )
        disposable.addToDisposable(disposables)
    }

    /* -- update list after insert, move or remove current user -- */

    private fun updateListUI() = updateListUI(this.payload)

    private fun updateListUI(payload: TopUsersElementPayload?) {
        // The users are copied into a mutable list so the reordering below does not change the
        // cached payload.
        val users = payload?.users?.toMutableList()
        // For a null payload, null users or an empty list, the adapter is cleared and the
        // description is left as it was.
        if (users.isNullOrEmpty()) {
            adapter.users = emptyList()
            return
        }

        when {
            // if need insert current user into list
            viewModel.shouldInsertCurrentUser -> {
                // The insert flag wins when both flags are set. For example, [A, B, me, C] gives
                // foundIndex 2 and becomes [me, A, B, C].
                val foundIndex = users.indexOfFirst { it.id == authSessionManager.authSession.uid }
                // current user isn't in the list: build him from the session's user info and insert at the top
                if (foundIndex == -1) {
                    val userInfo = authSessionManager.authSession.userInfo
                    val user = UserInfoUtils.covertTo(userInfo)
                    users.add(0, user)
                    // current user is already in the list: move him to the top of the list
                } else {
                    val user = users.removeAt(foundIndex)
                    users.add(0, user)
                }
            }
            // if need remove current user from list
            viewModel.shouldRemoveCurrentUser -> users.removeAll { it.id == authSessionManager.authSession.uid }
        }

        // Ranks start at 1 and follow list order, so [me, A, B, C] gets ranks 1 to 4. After a
        // removal the ranks close the gap.
        val listOfTopAccount = users.mapIndexed { index, user -> TopUser(index + 1, user) }
        adapter.users = listOfTopAccount

        // The buy button is shown when the user is logged out or has no promotion status.
        val isPromoted = authSessionManager.isUserLoggedIn && viewModel.promotionStatus != null
        holder!!.description.text = createPromoteDescription(
            inAppManager.promoteAccountPrice.price,
            !isPromoted
        )
    }

    private fun createPromoteDescription(
        buyPrice: String,
        shouldShowBuyButton: Boolean
    ): CharSequence {
        // The template from element_top_users_description receives the clickable pay text, which
        // carries the price, through formatSpannable. A tap calls onBuyClicked.
        return if (shouldShowBuyButton) {
            val payButtonText: String = context.getString(
                R.string.element_top_users_pay_btn,
                buyPrice
            )
            val spannableButton: Spannable = SpannableUtils.makeTextClickable(
                payButtonText,
                false
            ) { onBuyClicked() }
            val fullTextString: String = context.getString(R.string.element_top_users_description)
            StringUtils.formatSpannable(fullTextString, spannableButton)
        } else {
            context.getString(R.string.element_top_users_description_no_buy)
        }
    }

    // dispose is delegated to DefaultDisposableViewHolder, and each view is resolved through
    // bindView on the given view.
    private class TopUsersHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(
        view
    ) {
        val title by bindView<TextView>(R.id.headeredListTitle)
        val swipeToContinue by bindView<View>(R.id.headeredListSwipeToContinue)
        val list by bindView<SwipableRecyclerView>(R.id.headeredList)
        val description by bindView<TextView>(R.id.headeredListDescription)
        val coordinator by bindView<CoordinatorLayout>(R.id.headeredCoordinator)
    }

    private companion object {
        /**
         * Keys under which viewStateHolder stores the list state and the header state between
         * detach and attach.
         */
        const val LIST_STATE_TAG =
            "mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController.LIST_STATE_TAG"

        const val HEADER_STATE_TAG =
            "mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController.HEADER_STATE_TAG"

        /**
         * Shared by startActivityForResult in buyPromote and observeResult in attach, so both must
         * use this same value.
         */
        const val AUTH_REQUEST_CODE = 5835
    }
}
