/*
 * Drives one screen that either creates a group chat or edits and deletes an existing one,
 * depending on whether the arguments carry a chat. attach reads the arguments and wires every
 * view, socket and activity-result stream through addDisposable. Title, description and cover live
 * in the shared CreateChatViewModel, which the view streams write and the edit path compares
 * against the original chat. Choosing a cover runs as a chain of activity results: permission,
 * then image pick, then crop. detach undoes what attach set up, releasing the connection consumer
 * and resetting the view model.
 */
package mobi.garlavel.messenger2.ui.createchat.group.creategroup

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.common.extensions.context
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.canEdit
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.ui.createchat.group.ChatAvatarUploader
import mobi.garlavel.messenger2.utils.chatLog

/**
 * Presenter for CreateGroupChatViewHolder; the view holder comes from createViewHolder and is used
 * by every binding below.
 */
class CreateGroupChatPresenter
@Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    private val keyboardController: KeyboardController,
    private val chatConnectionManager: ChatConnectionManager,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatsRepository: ChatsRepository,
    private val rxActivityResultManager: RxActivityResultManager,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val messengerNavigator: NewMessengerNavigator,
    private val progressDialogController: ProgressDialogController,
    private val chatAvatarUploader: ChatAvatarUploader,
    private val rootNavigationController: RootNavigationController
) : DefaultViewPresenter<CreateGroupChatViewHolder>() {

    // Null in create mode; set once in attach. The edit path reads it with !! and is reached only
    // through bindEditActionButton, which is bound only when it is non-null.
    private var chat: Chat? = null
    // Chooses which screen follows in create mode and, together with the chat's own isOpen,
    // whether the description field is shown.
    private var isOpenChat = false
    // Last known socket state; paired with a non-blank title so Next is enabled only when both
    // hold, whichever of them changes last.
    private var isConnected = false

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        // Paired with removeConnectionConsumer in detach; connect errors are swallowed here and
        // the user sees state only through connectionState below.
        chatConnectionManager.addConnectionConsumer()
        addDisposable(
            chatConnectionManager
                .connect()
                .subscribeOn(Schedulers.io())
                .exSubscribe(onError = Functions.emptyConsumer())
        )

        chat = args.getParcelable("PARAM_CHAT")
        isOpenChat = args.getBoolean("ARG_IS_OPEN_CHAT", false)

        // A missing chat means create mode; a present chat means edit mode, and its values prefill
        // the view model before the view is filled from it.
        if (chat == null) {
            bindCreateActionButton(args)
        } else {
            bindEditActionButton()
            with(createChatViewModel) {
                chatTitle = chat!!.title
                // Null becomes "" so that isChatUnchanged and buildChatEditParams treat a null and
                // an empty description as equal.
                chatDescription = chat!!.description ?: ""
                if (!chat!!.cover.isNullOrEmpty()) {
                    // Keeps the server cover so later steps can tell a new local pick or a clear
                    // apart from the cover already on the server.
                    backendChatAvatar = Uri.parse(chat!!.cover!!)
                    viewHolder.updateChatCover(backendChatAvatar)
                }
            }
        }

        with(viewHolder) {
            setChatName(createChatViewModel.chatTitle)
            setChatDescription(createChatViewModel.chatDescription)
            bindActionButton(chat != null)
            bindDeleteGroupButton(chat?.canEdit() ?: false)
            bindDescription(chat?.isOpen() == true || isOpenChat)
        }

        keyboardController.showKeyboard(viewHolder.etGroupChatName)
        viewHolder.etGroupChatName.requestFocus()

        addDisposable(
            viewHolder.chatNameChanges()
                .subscribe {
                    createChatViewModel.chatTitle = it.toString()
                    // A blank or whitespace-only title disables Next even while connected.
                    viewHolder.setNextAvailable(it.isNotBlank() && isConnected)
                }
        )

        addDisposable(
            viewHolder.chatDescriptionChanges()
                .subscribe {
                    createChatViewModel.chatDescription = it.toString()
                }
        )

        bindDeleteGroupClick()
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
        addDisposable(
            chatConnectionManager.connectionState()
                .distinctUntilChanged()
                .subscribe {
                    // distinctUntilChanged above stops repeated identical states from re-running
                    // this block.
                    isConnected = it == ChatSocketClient.STATE_CONNECTED
                    viewHolder.setNextAvailable(it == ChatSocketClient.STATE_CONNECTED && createChatViewModel.chatTitle.isNotBlank())
                }
        )

        viewHolder.deleteGroupClicks()
            .switchMap {
                // With more than one member, the dialog's answer decides. A single member goes
                // straight to false, so totalMembersCount 1 deletes at once, while true opens the
                // admin picker with this chat.
                val deleteGroupObservable = if (chat!!.totalMembersCount > 1) {
                    chatDialogsCreator.createDeleteChatDialog()
                } else {
                    Observable.just(false)
                }
                deleteGroupObservable
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = {
                keyboardController.hideKeyboard(viewHolder.etGroupChatName)
                if (!it) {
                    deleteChat()
                } else {
                    rootNavigationController.addScreen(
                        "ChatAdminPickerFragment",
                        BundleBuilder()
                            .set("PARAM_CHAT", chat)
                            .bundle,
                        true
                    )
                }
            })
            .apply(::addDisposable)

        addDisposable(
            viewHolder.onChatCoverClicks()
                .switchMap {
                    // If any cover is set, the dialog decides between picking (true) and clearing
                    // (false); with none set, picking starts directly.
                    val coverGrantClearObservable = if (!createChatViewModel.isAllCoversEmpty()) {
                        chatDialogsCreator.createUpdateCoverDialog()
                    } else {
                        // true means granted possibility to pick photo
                        Observable.just(true)
                    }
                    coverGrantClearObservable
                }
                .subscribe { isChangeTransaction ->
                    if (isChangeTransaction) {
                        pickChatCover()
                    } else {
                        clearChatCover()
                    }
                }
        )

        // After the permission screen returns RESULT_OK, the picker opens with the same request
        // code that pickChatCover uses when the permission is already held.
        addDisposable(
            rxActivityResultManager.observeResult(REQUEST_PERMISSION_READ)
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    messengerNavigator.openPickImageFromExternal(REQUEST_PICK_MEDIA)
                }
        )

        addDisposable(
            rxActivityResultManager.observeResult(REQUEST_PICK_MEDIA)
                .filter { it.resultCode == Activity.RESULT_OK && it.data != null }
                .subscribe {
                    // The picked image goes on to cropping, and only the cropped result is stored.
                    val uri = UriUtils.getUriFromPickIntent(it.data!!)
                    messengerNavigator.openCropImageActivity(uri, REQUEST_CROP_MEDIA)
                }

        )

        addDisposable(
            rxActivityResultManager.observeResult(REQUEST_CROP_MEDIA)
                .filter { it.resultCode == Activity.RESULT_OK && it.data != null }
                .subscribe {
                    // The crop result URI is in the intent's data. wasCoverCleared is reset so a
                    // pick made after a clear counts as a new cover, not a removal.
                    val uri = it.data!!.data
                    createChatViewModel.localChatAvatar = uri
                    createChatViewModel.wasCoverCleared = false
                    viewHolder.updateChatCover(uri)
                }
        )
    }

    override fun detach() {
        keyboardController.hideKeyboard(viewHolder.etGroupChatName)
        chatConnectionManager.removeConnectionConsumer()
        connectionStatusPresenter.detach()
        // The view model is shared state, so it is reset here before the base class detaches.
        createChatViewModel.reset()
        super.detach()
    }

    override fun createViewHolder(view: View): CreateGroupChatViewHolder {
        return CreateGroupChatViewHolder(view)
    }

    // The same arguments go on unchanged, so the next screen gets no PARAM_CHAT but keeps
    // ARG_IS_OPEN_CHAT.
    private fun bindCreateActionButton(args: Bundle) {
        viewHolder.onActionButtonClicks()
            .subscribe {
                keyboardController.hideKeyboard(viewHolder.etGroupChatName)
                if (isOpenChat) {
                    rootNavigationController.addScreen(
                        "CreateChatLinkFragment",
                        args,
                        true
                    )
                } else {
                    rootNavigationController.addScreen(
                        "ChatUserManagementFragment",
                        args,
                        true
                    )
                }
            }.apply { addDisposable(this) }
    }

    private fun bindEditActionButton() {
        viewHolder.onActionButtonClicks()
            .subscribe {
                keyboardController.hideKeyboard(viewHolder.etGroupChatName)
                performChatEdit()
            }.apply { addDisposable(this) }
    }

    private fun pickChatCover() {
        if (isReadExternalStoragePermissionGranted()) {
            messengerNavigator.openPickImageFromExternal(REQUEST_PICK_MEDIA)
        } else {
            messengerNavigator.startReadPermissionActivity(REQUEST_PERMISSION_READ)
        }
    }

    private fun isReadExternalStoragePermissionGranted(): Boolean =
        PermissionUtils.isReadExternalStoragePermissionGranted(viewHolder.context)

    // wasCoverCleared is set only when the server had a cover; clearing a local pick just drops
    // it, with nothing to tell the server.
    private fun clearChatCover() {
        viewHolder.updateChatCover(null)
        createChatViewModel.localChatAvatar = null
        if (createChatViewModel.backendChatAvatar != null) {
            createChatViewModel.wasCoverCleared = true
        }
    }

    // Example: title unchanged, chat description null and edited description "", no cover pick or
    // clear, gives true. performChatEdit then closes the screens without a request.
    private fun isChatUnchanged(): Boolean {
        val coverHasChanged =
            createChatViewModel.wasCoverUpdated() || createChatViewModel.wasCoverCleared
        return (chat!!.title == createChatViewModel.chatTitle) &&
                ((chat!!.description ?: "") == createChatViewModel.chatDescription) &&
                !coverHasChanged
    }

    private fun performChatEdit() {
        if (isChatUnchanged()) {
            rootNavigationController.removeScreensByKey(
                arrayOf(
                    "CreateGroupChatFragment",
                    "ChatSettingsFragment"
                )
            )
            return
        }
        progressDialogController.showDialog()
        // A new local cover is uploaded first and yields its URL. Otherwise the server cover's
        // string, or "" when there is none, flows on as is.
        val chatAvatarObservable =
            if (createChatViewModel.wasCoverUpdated()) {
                chatAvatarUploader.upload(createChatViewModel.localChatAvatar!!)
            } else {
                Observable.just(createChatViewModel.backendChatAvatar?.toString() ?: "")
            }

        // switchMap sends the edit only after the cover URL is known; both run on io and the
        // results come back on the main thread.
        addDisposable(chatAvatarObservable
            .switchMap { chatAvatarUrl -> editChatRequest(cover = chatAvatarUrl) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    // Only the title is copied back into the local chat object before listeners
                    // are told it changed.
                    chat?.title = createChatViewModel.chatTitle
                    chat?.let { chatUpdatesProvider.notifyChatUpdated(it) }
                    rootNavigationController.removeScreensByKey(
                        arrayOf(
                            "CreateGroupChatFragment",
                            "ChatSettingsFragment"
                        )
                    )
                    progressDialogController.hideDialog()
                },
                {
                    progressDialogController.hideDialog()
                    showError(it)
                }
            )
        )
    }

    // The cover is passed as null when it equals the server cover, so an unchanged cover is not
    // resent. Example: server cover "a" and no pick gives just("a"), then null. The last flag is
    // true only for a clear with no new pick after it.
    private fun editChatRequest(cover: String) =
        chatBackendFacade.editChat(
            chat!!.name,
            buildChatEditParams(),
            if (cover == createChatViewModel.backendChatAvatar?.toString()) null else cover,
            createChatViewModel.wasCoverCleared && !createChatViewModel.wasCoverUpdated()
        )

    // Holds only the fields that differ from the original chat, so the map is empty when only the
    // cover changed.
    private fun buildChatEditParams(): MutableMap<String, String> {
        val chatEditParams = mutableMapOf<String, String>()
        if (chat!!.title != createChatViewModel.chatTitle) {
            chatEditParams["title"] = createChatViewModel.chatTitle
        }
        if ((chat!!.description ?: "") != createChatViewModel.chatDescription) {
            chatEditParams["description"] = createChatViewModel.chatDescription
        }
        return chatEditParams
    }

    // Hides the keyboard on every delete click, separately from the switchMap chain in attach that
    // handles the dialog.
    private fun bindDeleteGroupClick() {
        viewHolder.deleteGroupClicks()
            .subscribe {
                keyboardController.hideKeyboard(viewHolder.etGroupChatName)
            }
            .apply { addDisposable(this) }
    }

    private fun deleteChat() {
        // The local repository copy is deleted only once the server response is a success.
        addDisposable(chatBackendFacade.deleteChat(chat!!.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                {
                    // The local delete is started without waiting for it or watching its result
                    // before listeners are notified and screens close.
                    chatsRepository.deleteChat(chat!!.name)
                        .subscribeOn(Schedulers.io())
                        .exSubscribe()
                    chatUpdatesProvider.notifyChatDeleted(chat?.name ?: "")
                    // Also removes the chat screen, since the chat no longer exists.
                    rootNavigationController.removeScreensByKey(
                        arrayOf(
                            "CreateGroupChatFragment",
                            "ChatSettingsFragment",
                            "ChatScreenFragment"
                        )
                    )
                },
                { showError(it) }
            )
        )
    }

    private fun showError(exception: Throwable) {
        chatLog(exception)
        keyboardController.hideKeyboard(viewHolder.etGroupChatName)
        // IllegalArgumentException messages are shown as they are; ChatConnectionException maps to
        // the network string, and any other error maps to the general string.
        if (exception is IllegalArgumentException) {
            NoteController.snacks().showNotification(viewHolder.view, exception.message)
        } else {
            val errorResources =
                if (exception is ChatConnectionException) R.string.messenger_error_network_is_not_active else R.string.error_webapps_general
            NoteController.snacks().showNotification(
                viewHolder.view,
                viewHolder.view.resources.getString(errorResources)
            )
        }
    }

    // Request codes passed to the navigator and to observeResult, so each result stream receives
    // only its own step of the cover chain.
    companion object {
        const val REQUEST_PICK_MEDIA = 2996
        const val REQUEST_PERMISSION_READ = 2999
        const val REQUEST_CROP_MEDIA = 2912
    }
}
