/*
 * Runs the screen where the user picks chats and users to share a link into, then sends it and
 * reports the outcome. The selection lives in shareToChatViewModel.chatsToShare: the actions
 * provider changes it, and both adapters and the action button read it. attach wires the search
 * input, connectivity updates and share clicks. A share click splits the selection into chat names
 * and user ids and sends them through chatBackendFacade. showSharingFailedDialog then records
 * analytics and either finishes or offers to resend to the recipients that failed.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.connection.isActiveToObservable
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.di.ShareToChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.connection_status.NetworkConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.group.ChatItemsSelectionAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectedItemsAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectionActionsProvider
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.social.share.ShareLinkContent
import mobi.garlavel.social.share.SharingResultProxy

class ShareToChatPresenter @Inject constructor(
    private val searchViewController: SearchViewController,
    private val keyboardController: KeyboardController,
    private val chatConnectionManager: ChatConnectionManager,
    private val chatsSharingListCreator: ChatsSharingListCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val progressDialogController: ProgressDialogController,
    private val activity: AppCompatActivity,
    private val connectionStatusPresenter: NetworkConnectionStatusPresenter,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val sharingResultProxy: SharingResultProxy,
    private val connectivityMonitor: ConnectivityMonitor,
    private val shareToChatViewModel: ShareToChatViewModel,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<ShareToChatViewHolder>() {

    companion object {
        /**
         * Key under which attach expects a ShareLinkContent parcelable; if it is absent or of
         * another type, attach throws.
         */
        const val PARAM_CONTENT = "PARAM_CONTENT"
    }

    private lateinit var shareContent: ShareLinkContent
    /**
     * Kept after attach so trackSharedContent can read the nested share data bundle at send time.
     */
    private lateinit var argsBundle: Bundle
    /**
     * Held apart from addDisposable so each new search can dispose only the previous one, which
     * stops stale results from overwriting newer ones.
     */
    private var searchDisposable: Disposable? = null
    /**
     * A null value means the unfiltered list; searchChats compares against it to skip repeated
     * queries.
     */
    private var lastSearchQuery: String? = null
    /**
     * These two lists hold the recipients of the latest shareToChats call, first send or resend,
     * so that trackSentMessages counts only that request.
     */
    private var lastSharedChats: List<String> = emptyList()
    private var lastSharedUsers: List<String> = emptyList()
    /**
     * Starts true so the action button can enable before connectivityMonitor emits its first
     * value.
     */
    private var isOnline: Boolean = true
    private lateinit var selectionAdapter: ChatItemsSelectionAdapter
    private lateinit var selectedUsersAdapter: ChatSelectedItemsAdapter

    /**
     * Both adapters share this one provider, so selecting from the search list and removing from
     * the selected strip run the same state updates.
     */
    private val actionsProvider: ChatSelectionActionsProvider =
        object : ChatSelectionActionsProvider {
            // New picks go to index 0, so the newest shows first; e.g. with a limit of 10 and 10
            // already selected, canAddRecipient is false and only the toast appears.
            override fun onAdd(selectionItem: ChatSelectionItem) {
                if (!canAddRecipient()) {
                    showMaxRecipientsToast()
                    return
                }
                shareToChatViewModel.chatsToShare.add(0, selectionItem)
                selectedUsersAdapter.updateData(shareToChatViewModel.chatsToShare)
                viewHolder.showSelectedUsers(true)
                selectionAdapter.updateItem(selectionItem)
                viewHolder.setActionButtonEnabled(isActionButtonEnabled())
            }

            // The selected strip is hidden once the last item is removed, and the button disables
            // because the selection is empty.
            override fun onRemove(selectionItem: ChatSelectionItem) {
                shareToChatViewModel.chatsToShare.remove(selectionItem)
                selectedUsersAdapter.updateData(shareToChatViewModel.chatsToShare)
                viewHolder.showSelectedUsers(shareToChatViewModel.chatsToShare.isNotEmpty())
                selectionAdapter.updateItem(selectionItem)
                viewHolder.setActionButtonEnabled(isActionButtonEnabled())
            }

            // The adapters query this to draw each item's selected state.
            override fun contains(selectionItem: ChatSelectionItem): Boolean {
                return shareToChatViewModel.chatsToShare.contains(selectionItem)
            }
        }

    override fun createViewHolder(view: View): ShareToChatViewHolder {
        return ShareToChatViewHolder(view)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        argsBundle = args
        // Paired with removeConnectionConsumer in detach; the two calls must stay balanced.
        chatConnectionManager.addConnectionConsumer()
        // The !! and cast make a missing or wrong PARAM_CONTENT fail here, before any view is set
        // up.
        shareContent = args.getParcelable<Parcelable>(PARAM_CONTENT)!! as ShareLinkContent
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
        selectionAdapter = ChatItemsSelectionAdapter(view.context, actionsProvider)
        selectedUsersAdapter =
            ChatSelectedItemsAdapter(actionsProvider)
        viewHolder.setSelectableUsersAdapter(selectionAdapter)
        viewHolder.setSelectedUserAdapter(selectedUsersAdapter)

        // Shows the shared content's data as a bitmap preview.
        Glide
            .with(view.context)
            .asBitmap()
            .load(shareContent.data)
            .into(viewHolder.ivContentPreview)

        searchViewController.run {
            attach(
                view,
                this@ShareToChatPresenter.viewHolder.llSearch,
                this@ShareToChatPresenter.viewHolder.viewSelectionListContainer,
                this@ShareToChatPresenter.viewHolder.containerToolbar
            )
            setSearchHint(R.string.messenger_chat_sharing_popup_search_placeholder)
            // skipInitialValue stops the empty starting text from firing a search; the initial
            // search is started explicitly below.
            onTextChangedEvents()
                .skipInitialValue()
                .subscribe(::onSearchTextChanged)
                .also(::addDisposable)
        }

        // distinctUntilChanged passes only real online/offline transitions, and the main-thread
        // hop is needed because the handler touches views.
        connectivityMonitor.isActiveToObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onOnlineChanged)
            .also(::addDisposable)

        //initial search
        searchChats(query = null, isInitialSearch = true)

        //send button for selected users
        viewHolder
            .actionButtonClicks()
            .subscribe(::onShareClicked)
            .also(::addDisposable)
    }

    override fun detach() {
        // The search subscription is disposed here because it was never added through
        // addDisposable.
        searchDisposable.safeDispose()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        viewHolder.dispose()
        super.detach()
    }

    /**
     * Returns true when the back press was used to close an open search, and false to let the
     * caller handle it.
     */
    fun onBackPressed(): Boolean {
        return if (searchViewController.isSearchClosed) {
            false
        } else {
            searchViewController.closeSearch()
            true
        }
    }

    private fun onSearchTextChanged(event: TextViewAfterTextChangeEvent) {
        // Text of two or more characters is searched as typed; one character or empty maps to
        // null, the full list. Typing "a" after an empty field gives null again, so the dedupe in
        // searchChats skips it.
        if ((event.editable?.length ?: 0) > 1) {
            searchChats(query = event.editable.toString(), isInitialSearch = false)
        } else {
            searchChats(query = null, isInitialSearch = false)
        }
    }

    private fun onOnlineChanged(isOnline: Boolean) {
        this.isOnline = isOnline
        viewHolder.setActionButtonEnabled(isActionButtonEnabled())
    }

    private fun onShareClicked(unit: Unit) {
        chatLog("on share click")
        keyboardController.hideKeyboard(viewHolder.etSearch)

        // Chats are keyed by name and users by id; the backend failure maps and trackSentMessages
        // use the same keys.
        val chatNames = shareToChatViewModel.chatsToShare
            .filter { it.isChat() }
            .map { it.asSuggestedChat().chat.name }
        val userIds = shareToChatViewModel.chatsToShare
            .filter { it.isUser() }
            .map { it.asSuggestedUser().chatUser.id }
        shareToChats(chatNames, userIds)
    }

    private fun showSearchResults(results: List<ChatSelectionItem>) {
        selectionAdapter.updateData(results)
    }

    private fun searchChats(query: String?, isInitialSearch: Boolean) {
        // isInitialSearch bypasses the dedupe because lastSearchQuery starts as null, and the
        // initial null query would otherwise be skipped.
        if (query == lastSearchQuery && !isInitialSearch) return
        lastSearchQuery = query
        searchDisposable.safeDispose()
        searchDisposable = chatsSharingListCreator
            .provideChats(query.orEmpty(), openChatEnabledCriterion.isOpenChatEnabled())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(::showSearchResults)
    }

    private fun shareToChats(chats: List<String>, users: List<String>) {
        // Stored before the request so that tracking after the response knows exactly who this
        // call targeted.
        lastSharedChats = chats
        lastSharedUsers = users
        progressDialogController.showDialog()
        // The link and the comment are joined by one space into a single message text.
        val text = "${shareContent.link} ${viewHolder.commentText}"
        chatBackendFacade
            .shareMessage(text, chats, users)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    // The per-recipient result: keys of errorChats and errorUsers are the chat
                    // names and user ids that failed; the other callback means the whole request
                    // failed.
                    showSharingFailedDialog(
                        it.errorChats.keys.toList(),
                        it.errorUsers.keys.toList(),
                        false
                    )
                },
                { showSharingFailedDialog(emptyList(), emptyList(), true) }
            )
            .also(::addDisposable)
    }

    private fun showSharingFailedDialog(
        failedChats: List<String>,
        failedUsers: List<String>,
        isAllFailed: Boolean
    ) {
        // The progress dialog is hidden on every outcome, including before the resend dialog
        // opens.
        progressDialogController.hideDialog()
        // Analytics are recorded before either outcome is shown, unless the whole request failed.
        // Only recipients whose keys are absent from the failure lists are counted.
        if (!isAllFailed) {
            trackSentMessages(failedChats, failedUsers)
        }
        // Success requires a response with both failure lists empty.
        if(!isAllFailed && failedChats.isEmpty() && failedUsers.isEmpty()) {
            onSharingSucceeded()
        } else {
            // The failed items are picked from the whole current selection: every user and chat
            // when all failed, otherwise only the ones whose keys were reported.
            val list = shareToChatViewModel.chatsToShare
            val usersFailedItems = if (isAllFailed) {
                list.filter { it.isUser() }
            } else {
                list.filter { it.isUser() && it.asSuggestedUser().chatUser.id in failedUsers }
            }
            val chatsFailedItems = if (isAllFailed) {
                list.filter { it.isChat() }
            } else {
                list.filter { it.isChat() && it.asSuggestedChat().chat.name in failedChats }
            }

            val failedUserIds = usersFailedItems.map { it.asSuggestedUser().chatUser }
            val failedChatItems = chatsFailedItems.map { it.asSuggestedChat().chat }
            // Labels list chat titles first, then user nicks.
            val resendDialog = ChatsSharingFailedDialog.newInstance(
                failedChatItems.map { it.title } + failedUserIds.map { it.nick }
            )
            // Resend sends again to the failed recipients only; shareToChats then overwrites
            // lastSharedChats and lastSharedUsers, so a later success counts just those.
            resendDialog.resendClicks
                .subscribe {
                    resendDialog.dismissAllowingStateLoss()
                    shareToChats(
                        failedChatItems.map { it.name },
                        failedUserIds.map { it.id }
                    )
                }
                .also(::addDisposable)

            resendDialog.show(activity.supportFragmentManager, null)
        }
    }


    private fun onSharingSucceeded() {
        progressDialogController.hideDialog()
        sharingResultProxy.onShareSuccess()
    }

    private fun showMaxRecipientsToast() {
        NoteController.toasts().showNotification(
            viewHolder.context,
            viewHolder.context.getString(R.string.messenger_reached_max_share_recipients_var)
                .format(getMaxShareRecipients())
        )
    }

    /**
     * The button needs both connectivity and at least one selected recipient.
     */
    private fun isActionButtonEnabled() = isOnline && shareToChatViewModel.chatsToShare.isNotEmpty()

    /**
     * A strict less-than, so with a limit of 5 the sixth add is refused and the selection holds at
     * most 5.
     */
    private fun canAddRecipient() = shareToChatViewModel.chatsToShare.size < getMaxShareRecipients()

    private fun trackSharedContent() {
        // The tracking category and value come from a nested bundle in the screen arguments; if
        // the bundle is missing, SoftAssert reports it and nothing is tracked.
        val shareData: Bundle? = argsBundle.getBundle("INTENT_SHARE_DATA")
        if (shareData == null) {
            SoftAssert.fail(IllegalStateException("Undefined intent share data"))
            return
        }
        val trackingCategory = shareData.getString("INTENT_DATA_TRACKING_CATEGORY")
        val trackingValue = shareData.getString("INTENT_DATA_TRACKING_VALUE")
        // The !! throws when shareRefer or its contentId is null.
        val contentId = shareContent.shareRefer?.contentId!!
        val contentSource = shareContent.shareRefer?.contentFeedSource

        chatAnalyticsManager.trackShareContent(
            contentId,
            trackingCategory,
            trackingValue,
            contentSource,
            shareContent.type
        )
    }

    /**
     * Counts the selection that was in the last request, minus the failures. E.g. the last request
     * had chats [a, b] and user [u1], and failedChats is [b]; then a and u1 are tracked.
     * trackSharedContent runs once for each counted recipient.
     */
    private fun trackSentMessages(failedChats: List<String>, failedUsers: List<String>) {
        shareToChatViewModel.chatsToShare
            .filter {
                (it.isChat() && it.asSuggestedChat().chat.name in lastSharedChats) ||
                    (it.isUser() && it.asSuggestedUser().chatUser.id in lastSharedUsers)
            }
            .let { items -> items.filterNot { it.isUser() && it.asSuggestedUser().chatUser.id in failedUsers } }
            .let { items -> items.filterNot { it.isChat() && it.asSuggestedChat().chat.name in failedChats } }
            .forEach {
                // Users are recorded as the DIRECT chat type and chats with their own type; the id
                // is the user id or the chat name.
                val chatType: Int = when {
                    it.isUser() -> ChatType.DIRECT.type
                    it.isChat() -> it.asSuggestedChat().chat.type
                    else -> throw IllegalStateException("Unexpected item $it, neither user nor chat")
                }

                val chatId: String = when {
                    it.isUser() -> it.asSuggestedUser().chatUser.id
                    it.isChat() -> it.asSuggestedChat().chat.name
                    else -> throw IllegalStateException("Unexpected item $it, neither user nor chat")
                }

                chatAnalyticsManager.trackTextMessageSent(chatId, chatType)
                trackSharedContent()
            }
    }

    /**
     * Read from the feature config on each call, so the limit used is the one current at that
     * moment.
     */
    private fun getMaxShareRecipients() = appFeaturesHelper.newChats.userShareLimit
}
