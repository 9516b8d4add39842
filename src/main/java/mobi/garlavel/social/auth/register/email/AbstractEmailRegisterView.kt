/*
 * Runs a sign-up form fragment whose email, password, nickname and optional phone inputs are each
 * wrapped by a field controller that reports edits to an injected register presenter and shows the
 * errors the presenter sends back. Subclasses supply the input views and the terms check box.
 * onViewCreated attaches the presenter, builds the controllers and seeds the presenter with the
 * current field values, and onDestroyView detaches and clears them again. Progress, captcha
 * retries and server errors come back through the IEmailRegisterView callbacks and appear as a
 * cancelable progress dialog or a snackbar.
 */
package mobi.garlavel.social.auth.register.email

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.collection.ArrayMap
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import dagger.Lazy
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.Triple
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.ads.utils.ContextDataAnalyticsUtils
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper
import mobi.garlavel.social.auth.autofill.AutofillCompat
import mobi.garlavel.social.auth.email.SignUpTermsController
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController
import mobi.garlavel.social.auth.utils.FocusableViewController
import mobi.garlavel.social.auth.validation.AuthType
import mobi.garlavel.social.auth.validation.AuthViewController
import mobi.garlavel.social.auth.validation.MailController
import mobi.garlavel.social.auth.validation.NickController
import mobi.garlavel.social.auth.validation.PhoneController
import mobi.garlavel.social.auth.validation.RegisterPassController
import mobi.garlavel.terms.view.SignupMailingPresenter
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.MultifunctionalEditText

abstract class AbstractEmailRegisterView : BaseFragment(), IEmailRegisterView {
    /**
     * Created in onCreate and cleared in onDestroy, so it outlives the view; every use goes
     * through a safe call, so calls after onDestroy do nothing.
     */
    private var progressController: CancelableProgressDialogController? = null
    /**
     * The field controllers live only between onViewCreated and onDestroyView; the show*Error
     * methods use safe calls, so presenter errors that arrive outside that window are dropped.
     */
    private var mailController: AuthViewController? = null
    private var passwordController: AuthViewController? = null
    private var nickController: AuthViewController? = null
    private var phoneController: PhoneController? = null
    private var termsController: SignUpTermsController? = null
    /**
     * Remembers which input last had focus. Each field controller updates it through
     * authViewListener, and the phone controller updates it through its own callback.
     */
    internal var focusController: FocusableViewController? = null
    /**
     * Mirrors the terms check box through the terms controller's change callback, so
     * onSaveInstanceState can store it without reading the view.
     */
    private var termsAccepted = false

    /**
     * Read once from the fragment arguments. Missing arguments, a missing key or a value that is
     * not an AuthSystem all give false.
     */
    private val isAuthByPhoneLazy = lazy {
        getArguments()?.getSerializable("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY") as? AuthSystem == AuthSystem.PHONE
    }
    /**
     * One listener shared by the email, password and nickname controllers, so whichever field
     * reports focus becomes the bound view of focusController.
     */
    private val authViewListener: AuthViewController.AuthViewListener = object : AuthViewController.AuthViewListener {
        override fun onFocusedViewChanged(view: MultifunctionalEditText) {
            focusController?.boundView = view
        }
    }

    @Inject
    lateinit var registerPresenter: IEmailRegisterPresenter

    @Inject
    lateinit var mSignupMailingPresenter: SignupMailingPresenter

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    @Inject
    lateinit var appsFlyerLogger: AppsFlyerLogger

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var authByPhoneAnalyticsHelper: Lazy<AuthByPhoneAnalyticsHelper>

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authByPhoneUtils: AuthByPhoneUtils

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var authReasonProvider: AuthReasonProvider

    /**
     * These getters are called several times during onViewCreated, both to build controllers and
     * to read the current text, so each call should return the same view.
     */
    protected abstract fun getEmailEditText(): MultifunctionalEditText
    protected abstract fun getPasswordEditText(): MultifunctionalEditText
    protected abstract fun getNickEditText(): MultifunctionalEditText

    /**
     * Views for adding phone input to screen, or null if the screen has no phone input
     * @return [Triple] contains:
     * first - EditTextEx for phone input;
     * second and third - TextViews passed to [PhoneController]
     * */
    protected abstract fun getPhoneFieldGroup(): Triple<EditTextEx, TextView, TextView>?
    protected abstract val termsCheckBox: AppCompatCheckBox

    /**
     * Does nothing when no view is bound or when the bound view is not a MultifunctionalEditText.
     * Otherwise it focuses the inner edit text and opens the keyboard on it.
     */
    private fun focusBoundInput() {
        val boundView = focusController?.boundView
        if (boundView is MultifunctionalEditText) {
            boundView.editText.apply {
                requestFocus()
                keyboardController.showKeyboard(this)
            }
        }
    }

    /**
     * Focus is restored on both appearing and disappearing, but only for subclasses that opt in.
     * The screen-viewed event is sent only when the fragment becomes visible.
     */
    override fun onAppearedChanged2(visible: Boolean) {
        super.onAppearedChanged2(visible)
        if (shouldRequestFocusOnResume()) {
            focusController?.requestLastFocus()
        }
        if (visible) {
            innerEventsTracker.trackRegistrationSignUpViewed(authReasonProvider.authReason)
        }
    }

    /**
     * Off by default. Overriding it to true turns on focus restoring both here in
     * onAppearedChanged2 and in onResume.
     */
    open fun shouldRequestFocusOnResume(): Boolean = false

    /**
     * Only the captcha request code is handled here. A successful result asks the presenter to
     * retry the registration, and any other result code closes the progress dialog left open by
     * the pending attempt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REGISTER_CAPTCHA_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // captcha passed, retry register
                    registerPresenter.onRegisterAfterCaptcha()
                } else {
                    hideRegisterProgress()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The secure flag is set on the whole activity window at attach and cleared at detach, so it
     * covers every screen in that window for as long as this fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Avoid screenshots
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the child fragment manager for the dialog, and a user cancel of the dialog is
        // passed on to the presenter as a cancelled registration.
        progressController = CancelableProgressDialogController(childFragmentManager) { dialog -> onRegisterDialogCancelled(dialog) }
    }

    override fun onDestroy() {
        progressController = null
        super.onDestroy()
    }

    /**
     * The check box listener and the presenters are detached, and the controllers are nulled
     * before the view goes away. Later presenter callbacks then reach only null controllers, and
     * the progress dialog is hidden here even though its controller survives until onDestroy.
     */
    override fun onDestroyView() {
        termsCheckBox.setOnCheckedChangeListener(null)
        mSignupMailingPresenter.detach()
        phoneController = null
        progressController?.hideProgress()
        registerPresenter.detach()
        mailController = null
        passwordController = null
        nickController = null
        termsController?.let {
            it.detach()
            termsController = null
        }
        focusController?.let {
            it.destroy()
            focusController = null
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        //remove FLAG_SECURE again:
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDetach()
    }

    /**
     * Validation errors from REST calls are handled by the shared consumer built around this view.
     */
    override fun getVerificationErrorConsumer(): Consumer<String> {
        return TypicalRestConsumers.validationErrorConsumer(this)
    }

    override fun onResume() {
        super.onResume()
        if (shouldRequestFocusOnResume()) {
            focusBoundInput()
        }
    }

    /**
     * The terms flag and the presenter state are saved side by side. The presenter part is
     * restored in onViewCreated and the check box in onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(BUNDLE_TERMS_ACCEPTED_KEY, termsAccepted)
        registerPresenter.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The presenter is attached before its saved state is restored and before the initial field
     * values are sent, so it already holds this view when those calls reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenter.attach(this)
        savedInstanceState?.let { state -> registerPresenter.onRestoreState(state) }

        ContextDataAnalyticsUtils.restrictParsingForViews(getEmailEditText(), getPasswordEditText())
        AutofillCompat.setPasswordAutofillHint(getPasswordEditText().editText)
        AutofillCompat.setUserNameAutofillHint(getNickEditText().editText)

        mailController = MailController(
            authReasonProvider,
            appFeaturesHelper,
            getEmailEditText(),
            AuthType.REGISTRATION,
            authViewListener,
            object : AuthViewController.AuthViewFiledChecker {
                override fun checkView(view: MultifunctionalEditText) {
                    // Edits from the user reach the presenter with true as the second argument,
                    // while the initial seeding further down passes false.
                    registerPresenter.onEmailChanged(view.text.toString(), true)
                }
            },
            innerEventsTracker
        )

        // Leaves phoneController null when the subclass has no phone field, so showPhoneError does
        // nothing on such screens.
        createPhoneController()

        passwordController = RegisterPassController(
            authReasonProvider,
            getPasswordEditText(),
            authViewListener,
            object : AuthViewController.AuthViewFiledChecker {
                override fun checkView(view: MultifunctionalEditText) {
                    registerPresenter.onPasswordChanged(view.text.toString(), true)
                }
            },
            innerEventsTracker
        )

        nickController = NickController(
            authReasonProvider,
            getNickEditText(),
            AuthType.REGISTRATION,
            authViewListener,
            object : AuthViewController.AuthViewFiledChecker {
                override fun checkView(view: MultifunctionalEditText) {
                    registerPresenter.onNickChanged(view.text.toString(), true)
                }
            },
            innerEventsTracker,
            true)

        termsController = SignUpTermsController(object : SignUpTermsController.Listener {
            override fun onGuidelinesClick() {
                legalInfoInteractor.showGuidelines()
            }

            override fun onPrivacyClick() {
                legalInfoInteractor.showPrivacy()
            }

            override fun onStateChanged(isAccepted: Boolean) {
                // Terms changes are sent with false as the second argument, the same as in the
                // initial seeding call.
                registerPresenter.onTermsAcceptanceChanged(isAccepted, false)
            }

            override fun onTosClick() {
                legalInfoInteractor.showTos()
            }
        })

        // These are built only when the ones above are missing; the kept instances are used from here on.
        mailController = mailController ?: createMailController()
        passwordController = passwordController ?: createPasswordController()
        nickController = nickController ?: createNickController()
        // Only this terms controller is bound to the check box. Its change callback keeps
        // termsAccepted in step for saving state.
        termsController = createTermsController().apply { attach(termsCheckBox) }
        termsController?.onCheckedChangeListener = { isChecked -> termsAccepted = isChecked }
        // Built last, starting bound to the nickname field. It checks isAppeared on each use, so
        // it can tell whether the fragment is on screen.
        focusController = createFocusController()

        // Seeds the presenter with what each field holds right now, so its state matches the view
        // before any user edit.
        registerPresenter.onEmailChanged(getEmailEditText().text.toString(), false)
        registerPresenter.onPasswordChanged(getPasswordEditText().text.toString(), false)
        registerPresenter.onNickChanged(getNickEditText().text.toString(), false)
        // The non-null assertion cannot fail here, because termsController was assigned two lines
        // above.
        registerPresenter.onTermsAcceptanceChanged(termsController!!.isAccepted, false)

        mSignupMailingPresenter.attach(view)
        authController.subscribeForResult()
    }

    /**
     * The visibility provider reads isAppeared when called, not when the controller is created, so
     * it reflects the fragment's current state.
     */
    private fun createFocusController(): FocusableViewController = FocusableViewController(
        getNickEditText(),
        keyboardController,
        object : FocusableViewController.VisibilityProvider {
            override fun isVisible(): Boolean = isAppeared
        }
    )

    /**
     * Builds the same email controller setup as the inline construction in onViewCreated. It is
     * used by the elvis fallback there.
     */
    private fun createMailController(): MailController = MailController(
        authReasonProvider,
        appFeaturesHelper,
        getEmailEditText(),
        AuthType.REGISTRATION,
        authViewListener,
        object : AuthViewController.AuthViewFiledChecker {
            override fun checkView(view: MultifunctionalEditText) {
                registerPresenter.onEmailChanged(view.text.toString(), true)
            }
        },
        innerEventsTracker)

    /**
     * Builds the same password controller setup as the inline construction in onViewCreated. Its
     * checker sends the text with true.
     */
    private fun createPasswordController() = RegisterPassController(
        authReasonProvider,
        getPasswordEditText(),
        authViewListener,
        object : AuthViewController.AuthViewFiledChecker {
            override fun checkView(view: MultifunctionalEditText) {
                registerPresenter.onPasswordChanged(view.text.toString(), true)
            }
        },
        innerEventsTracker)

    /**
     * Builds the same nickname controller setup as the inline construction in onViewCreated,
     * including the final true argument.
     */
    private fun createNickController(): NickController = NickController(
        authReasonProvider,
        getNickEditText(),
        AuthType.REGISTRATION,
        authViewListener,
        object : AuthViewController.AuthViewFiledChecker {
            override fun checkView(view: MultifunctionalEditText) {
                registerPresenter.onNickChanged(view.text.toString(), true)
            }
        },
        innerEventsTracker, true)

    /**
     * Builds the terms controller. Link clicks go to the legal info screens, and acceptance
     * changes go to the presenter with false.
     */
    private fun createTermsController(): SignUpTermsController = SignUpTermsController(object : SignUpTermsController.Listener {
        override fun onGuidelinesClick() {
            legalInfoInteractor.showGuidelines()
        }

        override fun onPrivacyClick() {
            legalInfoInteractor.showPrivacy()
        }

        override fun onStateChanged(isAccepted: Boolean) {
            registerPresenter.onTermsAcceptanceChanged(isAccepted, false)
        }

        override fun onTosClick() {
            legalInfoInteractor.showTos()
        }
    })

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated. A fresh start, with no bundle, leaves the box unchecked,
        // and a recreated view gets the saved flag back.
        termsCheckBox.isChecked = savedInstanceState?.getBoolean(BUNDLE_TERMS_ACCEPTED_KEY, false) ?: false
    }

    override fun showRegisterProgress() {
        progressController?.showProgress()
    }

    override fun showEmailError(errorType: AuthHelper.AuthErrorType) {
        mailController?.showError(errorType)
    }

    override fun showPasswordError(errorType: AuthHelper.AuthErrorType) {
        passwordController?.showError(errorType)
    }

    override fun showNickError(errorType: AuthHelper.AuthErrorType) {
        nickController?.showError(errorType)
    }

    override fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType) {
        termsController?.showError(errorType)
    }

    /**
     * Picks the snackbar text for a failed registration. For "invalid_password" the server message
     * is shown even though the key is mapped. For "email_exists" during phone sign-up a
     * phone-specific string is shown. Any other mapped key shows its resource. For an unknown key
     * with an empty message, the generic error is formatted with the phone or email placeholder.
     * For an unknown key with a message, the server message is shown as is.
     */
    override fun showRegisterError(registerError: RegisterError) {
        hideRegisterProgress()

        val errorParam = registerError.errorParam
        val errorMessage: String
        if (errorMessageResIds.containsKey(errorParam)) {
            when {
                errorParam == "invalid_password" -> { // exception for invalid_password
                    errorMessage = registerError.errorMessage
                }
                errorParam == "email_exists" && isAuthByPhone() -> { // exception for auth by phone
                   errorMessage = resources.getString(R.string.sign_up_phone_exists_error)
                }
                else -> {
                    // The non-null assertion holds because the outer branch already checked
                    // containsKey for this key.
                    errorMessage = resources.getString(errorMessageResIds[errorParam]!!)
                }
            }

        } else if (registerError.errorMessage.isEmpty()) {
            errorMessage = resources.getString(
                R.string.social_nets_error_basic,
                if (isAuthByPhone()) resources.getString(R.string.feedback_phone_placeholder)
                else resources.getString(R.string.feedback_email_placeholder)
            )
        } else {
            errorMessage = registerError.errorMessage
        }

        // The note is anchored to the activity's content view rather than this fragment's view.
        NoteController.snacks().showNotification(requireActivity().findViewById(android.R.id.content), errorMessage)
    }

    /**
     * On success the dialog is closed, a sign-up event is logged and the keyboard is hidden from
     * the fragment's root view.
     */
    override fun showSuccessRegister() {
        hideRegisterProgress()
        appsFlyerLogger.trackSignUp()
        keyboardController.hideKeyboard(view)
    }

    //region helpers
    private fun onRegisterDialogCancelled(dialog: DialogInterface) {
        // Only the presenter is told. The dialog itself is closed by its own cancel.
        registerPresenter.onRegisterCancelled()
    }

    private fun hideRegisterProgress() {
        progressController?.hideProgress()
    }
    //endregion

    private fun createPhoneController() {
        // The Triple from the subclass is unpacked in order as the input, the first text view and
        // the second text view. The phone controller then starts from the presenter's stored phone
        // and the country code from authByPhoneUtils.
        getPhoneFieldGroup()?.let {(phoneView, auditoryTextView, codeTextView) ->
            phoneController = PhoneController(
                phoneView,
                auditoryTextView,
                codeTextView,
                requireContext(),
                {
                    // Phone edits reach the presenter with true, like the other fields. The lazy
                    // analytics helper is only created when one of these callbacks first runs.
                    registerPresenter.onPhoneChanged(it, true)
                    authByPhoneAnalyticsHelper.get().trackTyping()
                },
                {
                    authByPhoneAnalyticsHelper.get().trackErrorOnField()
                },
                "(###) ###-##-##",
                { view -> focusController?.boundView = view },
                registerPresenter.phone,
                authByPhoneUtils.countryCode
            )
        }
    }

    override fun showPhoneError(errorType: AuthHelper.AuthErrorType) {
        phoneController?.showError(errorType)
    }

    fun isAuthByPhone() = isAuthByPhoneLazy.value

    companion object {
        /**
         * The nine keys fill the initial capacity of nine exactly. Both nickname-rejection keys
         * map to the same "not available" text.
         */
        private val errorMessageResIds = ArrayMap<String, Int>(9).apply {
            put("invalid_email", R.string.sign_up_email_format_error)
            put("email_exists", R.string.sign_up_email_exists_error)
            put("account_exists", R.string.sign_in_invalid_grant_error_android)
            put("invalid_nickname", R.string.sign_up_invalid_nickname_error)
            put("invalid_social_credentials", R.string.sign_up_invalid_social_credentials_error)
            put("nickname_exists", R.string.profile_edit_nickname_not_available_alert)
            put("nickname_with_stopwords", R.string.profile_edit_nickname_not_available_alert)
            put("social_register_duplicate", R.string.sign_up_social_register_duplicate_error)
            put("invalid_password", R.string.sign_up_invalid_password_error)
        }

        /**
         * Bundle key written in onSaveInstanceState and read back in onViewStateRestored.
         */
        private const val BUNDLE_TERMS_ACCEPTED_KEY = "is_terms_accepted"
        /**
         * Request code matched in onActivityResult to recognize the captcha result.
         */
        private const val REGISTER_CAPTCHA_REQUEST = 376
    }
}
