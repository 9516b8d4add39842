/*
 * Controller for the nickname field that limits input to characters allowed in usernames and caps
 * its length. It maps each validation result to a field state after the base class tracks
 * analytics. Unlike the mail field, it shows the invalid-nickname message as a hint while the
 * field is focused and empty, and keeps the message visible while typing, switching to an error
 * state only after input ends. With unfocusErrorEnable set, both the final and the pending error
 * use UNFOCUS_ERROR.
 */
package mobi.garlavel.social.auth.validation

import android.text.InputFilter
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.bricks.utils.TextInputUtils
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText
import mobi.garlavel.view.MultifunctionalEditText.State

class NickController(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    authType: AuthType,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker,
    private val unfocusErrorEnable: Boolean = false
) : AuthViewController(multifunctionalEditText, authType, listener, fieldFiledChecker, innerEventsTracker) {

    override val fieldName: String
        get() = "nickname"

    override val reason: String
        get() = authReasonProvider.getAuthReason()

    private val errorState: State
        get() = if (unfocusErrorEnable) {
            State.UNFOCUS_ERROR
        } else {
            State.ERROR
        }
    /**
     * Error state shown once typing ends for format errors; PENDING_ERROR unless
     * unfocusErrorEnable is set.
     */
    private val pendingErrorState: State
        get() = if (unfocusErrorEnable) {
            State.UNFOCUS_ERROR
        } else {
            State.PENDING_ERROR
        }

    init {
        // Replaces existing filters; input longer than NICK_MAX_LENGTH, 25 characters, is cut off.
        inputView.filters = arrayOf<InputFilter?>(
            TextInputUtils.UsernameFilter(), InputFilter.LengthFilter(NICK_MAX_LENGTH)
        )
    }

    override fun onShowError(errorType: AuthErrorType, isTyping: Boolean) {
        super.onShowError(errorType, isTyping)
        if (errorType == AuthErrorType.REMOTE_CHECK) {
            inputView.state = State.LOADING
            return
        }
        val state: State = when (errorType) {
            AuthErrorType.NONE ->
                if (isTyping) {
                    State.DEFAULT
                } else {
                    State.SUCCESS
                }

            // An empty field shows the invalid-nickname text as a hint only while it has focus,
            // and the default look otherwise.
            AuthErrorType.NULL, AuthErrorType.EMPTY -> if (inputView.hasFocus()) {
                inputView.setMessageText(R.string.sign_up_invalid_nickname_error)
                State.MESSAGE
            } else {
                State.DEFAULT
            }

            AuthErrorType.NOT_CHECKED -> State.LOADING
            // A taken name is flagged only after typing ends.
            AuthErrorType.BUSY -> if (isTyping) {
                State.DEFAULT
            } else {
                inputView.setMessageText(R.string.profile_edit_nickname_not_available_alert)
                errorState
            }

            else -> {
                // Set for both outcomes below, so the message stays visible while the user types.
                inputView.setMessageText(R.string.sign_up_invalid_nickname_error)
                if (isTyping) {
                    State.MESSAGE
                } else {
                    pendingErrorState
                }
            }
        }
        inputView.setState(state)
    }

    companion object {
        const val NICK_MAX_LENGTH: Int = 25
    }

}
