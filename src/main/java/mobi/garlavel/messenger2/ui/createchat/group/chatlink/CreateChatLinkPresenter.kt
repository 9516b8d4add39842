/*
 * Drives the link input screen. On attach it registers a chat connection consumer, pre-fills the
 * base URL and subscribes to text edits and action button clicks. Each edit either restores the
 * base prefix or validates the suffix locally through ChatLinkVerificator. A suffix that passes
 * locally is then checked on the backend, and a positive answer enables Next and stores the name
 * in CreateChatViewModel. attach and detach must be paired, because the connection consumer and
 * status presenter are added in one and removed in the other.
 */
package mobi.garlavel.messenger2.ui.createchat.group.chatlink

import android.os.Bundle
import android.text.Editable
import android.view.View

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.view.MultifunctionalEditText

class CreateChatLinkPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    private val chatConnectionManager: ChatConnectionManager,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatLinkVerificator: ChatLinkVerificator,
    private val keyboardController: KeyboardController
) : DefaultViewPresenter<CreateChatLinkViewHolder>() {

    /**
     * Holds the latest backend availability check, kept apart from addDisposable so each new edit
     * can cancel the previous request.
     */
    private var chatNameDisposable: Disposable? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        chatConnectionManager.addConnectionConsumer()
        connectionStatusPresenter.attach(viewHolder.viewConnectionStatus)
        // Next stays disabled until a backend check succeeds.
        viewHolder.setNextAvailable(false)
        viewHolder.etChatLink.setState(MultifunctionalEditText.State.MESSAGE)
        // The initial hint shows the full MIN_SIZE count, for example 4 symbols needed.
        viewHolder.etChatLink.setMessageText(formatSymbolsHint(ChatLinkVerificator.MIN_SIZE))
        // This write goes through the suppressed-watcher path, so it does not trigger validation.
        viewHolder.setTextToLink(chatLinkVerificator.chatBaseUrl)
        addDisposable(
            viewHolder.observeTextChanges().exSubscribe(Consumer { event ->
                onLinkTextChanged(viewHolder, this@CreateChatLinkPresenter, event)
            })
        )
        // The screen arguments are forwarded unchanged to the next screen on click.
        addDisposable(
            viewHolder.onActionButtonClicks()
                .subscribe { onActionButtonClicked(this, args, it) }
        )
    }

    override fun detach() {
        // Disposed first so an in-flight check cannot touch the view holder after it is disposed.
        chatNameDisposable.safeDispose()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        viewHolder.dispose()
        super.detach()
    }

    private fun onLinkTextChanged(viewHolder: CreateChatLinkViewHolder, presenter: CreateChatLinkPresenter, event: Editable) {
        // Removes any success icon on every edit, since an earlier verdict no longer applies to
        // the new text.
        viewHolder.clearCompoundDrawables()
        // If the user deletes into the prefix, the base text is restored and validation is
        // skipped. The restore itself emits no new event.
        if (!event.toString().startsWith(presenter.chatLinkVerificator.chatBaseUrl)) {
            viewHolder.setTextToLink(presenter.chatLinkVerificator.chatBaseUrl)
            return
        }
        presenter.validateLink(event.toString())
    }

    private fun onActionButtonClicked(presenter: CreateChatLinkPresenter, args: Bundle, unit: Unit) {
        presenter.keyboardController.hideKeyboard(presenter.viewHolder.etChatLink)
        // The accepted chat name is already in createChatViewModel by the time Next can be
        // clicked, because Next is only enabled on success.
        presenter.rootNavigationController.addScreen("ChatUserManagementFragment", args, true)
    }

    private fun formatSymbolsHint(neededSymbols: Int): String {
        val hint = viewHolder.context.getString(R.string.messenger_new_open_chat_permalink_input_symbols)
        // The resource string is a format pattern that receives the number of symbols.
        return String.format(hint, neededSymbols)
    }

    private fun validateLink(link: String) {
        val errorCheck = chatLinkVerificator.isCorrect(link)
        // Next is disabled and any pending check is cancelled before the verdict is applied, so a
        // stale response cannot re-enable Next for changed text.
        viewHolder.setNextAvailable(false)
        chatNameDisposable.safeDispose()
        when (errorCheck) {
            ChatLinkVerificator.LinkError.EMPTY -> {
                viewHolder.setTextState(MultifunctionalEditText.State.MESSAGE)
                viewHolder.setMessageText(viewHolder.context.getString(R.string.sign_up_invalid_nickname_error))
            }
            ChatLinkVerificator.LinkError.INCORRECT_SIZE -> {
                viewHolder.setTextState(MultifunctionalEditText.State.MESSAGE)
                viewHolder.setMessageText(
                    formatSymbolsHint(
                        ChatLinkVerificator.MIN_SIZE - chatLinkVerificator.trimLink(link).orEmpty().length
                    )
                )
            }
            ChatLinkVerificator.LinkError.INCORRECT_SYMBOLS -> {
                viewHolder.setTextState(MultifunctionalEditText.State.ERROR)
                viewHolder.setMessageText(viewHolder.context.getString(R.string.messenger_new_open_chat_permalink_input_link_invalid))
            }
            else -> {
                // Only a locally valid suffix reaches the backend. The loading state is set
                // through the delayed call.
                viewHolder.setDelayedTextState(MultifunctionalEditText.State.LOADING)
                checkLinkAvailability(chatLinkVerificator.trimLink(link).orEmpty())
            }
        }
    }

    private fun checkLinkAvailability(chatName: String) {
        chatNameDisposable.safeDispose()
        // The request runs on the IO scheduler, and results come back on the main thread because
        // the handlers update views.
        chatNameDisposable = chatBackendFacade.checkIfChatNameValid(chatName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onLinkAvailabilityResult(this, chatName, it)
            }, {
                onLinkCheckError(this, it)
            })
    }

    private fun onLinkAvailabilityResult(presenter: CreateChatLinkPresenter, chatName: String, isValid: Boolean) {
        // Only a positive answer writes the name to the view model and enables Next.
        if (isValid) {
            presenter.viewHolder.setNextAvailable(true)
            presenter.viewHolder.setSuccessDrawable()
            presenter.viewHolder.setTextState(MultifunctionalEditText.State.SUCCESS)
            presenter.createChatViewModel.chatName = chatName
            return
        }
        presenter.viewHolder.setTextState(MultifunctionalEditText.State.ERROR)
        presenter.viewHolder.setMessageText(
            presenter.viewHolder.context.getString(R.string.messenger_new_open_chat_permalink_input_link_taken)
        )
    }

    private fun onLinkCheckError(presenter: CreateChatLinkPresenter, throwable: Throwable) {
        // A failed request shows a network error, and Next stays disabled from validateLink.
        presenter.viewHolder.setDelayedTextState(MultifunctionalEditText.State.ERROR)
        presenter.viewHolder.setMessageText(presenter.viewHolder.context.getString(R.string.error_cache_network))
    }

    override fun createViewHolder(view: View): CreateChatLinkViewHolder {
        return CreateChatLinkViewHolder(view)
    }

}
