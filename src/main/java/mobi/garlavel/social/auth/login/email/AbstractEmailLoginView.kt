/*
 * Base login fragment that wires subclass-supplied email, password and optional phone fields to
 * validation controllers and forwards their input to an injected IEmailLoginPresenter. The
 * presenter drives the screen back through the IEmailLoginView methods, which show field errors, a
 * cancelable progress dialog, snackbar errors and success. Setup happens in onViewCreated after
 * presenter state is restored, and onDestroyView tears it down. Focus is tracked by a
 * FocusableViewController that the field controllers update. While attached, the host window is
 * marked secure.
 */
package mobi.garlavel.social.auth.login.email

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import dagger.Lazy
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.ads.utils.ContextDataAnalyticsUtils
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper
import mobi.garlavel.social.auth.autofill.AutofillCompat
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController
import mobi.garlavel.social.auth.utils.FocusableViewController
import mobi.garlavel.social.auth.validation.AuthType
import mobi.garlavel.social.auth.validation.AuthViewController
import mobi.garlavel.social.auth.validation.LoginPassController
import mobi.garlavel.social.auth.validation.MailController
import mobi.garlavel.social.auth.validation.PhoneController
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.MultifunctionalEditText

/**
 * The abstract view getters are called several times during setup and teardown, so each call
 * should return the views of the current layout.
 */
abstract class AbstractEmailLoginView : BaseFragment(), IEmailLoginView {
    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper
    @Inject
    lateinit var authByPhoneAnalyticsHelper: Lazy<AuthByPhoneAnalyticsHelper>
    @Inject
    lateinit var authByPhoneUtils: AuthByPhoneUtils
    @Inject
    lateinit var authReasonProvider: AuthReasonProvider
    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker
    @Inject
    lateinit var keyboardController: KeyboardController
    @Inject
    lateinit var loginPresenter: IEmailLoginPresenter

    /**
     * This is created in onCreate, so it outlives view recreation. The other lateinit controllers
     * are built in onViewCreated and throw if touched before it runs.
     */
    private lateinit var cancelableProgressDialogController: CancelableProgressDialogController
    private lateinit var mailController: AuthViewController
    private lateinit var passController: AuthViewController
    private lateinit var focusableViewController: FocusableViewController
    /**
     * It stays null when getPhoneViews returns null and is reset in onDestroyView. Callers
     * therefore use safe calls.
     */
    private var phoneController: PhoneController? = null

    /**
     * The mail and password controllers share this listener to move focus tracking to whichever
     * field they report.
     */
    private val viewControllerListener = object : AuthViewController.AuthViewListener {
        override fun onFocusedViewChanged(boundView: MultifunctionalEditText) {
            onFocusedView(boundView)
        }
    }

    private fun initPhoneController() {
        // A null result returns early and leaves the screen without phone handling.
        val (phoneEditText, firstTextView, secondTextView) = getPhoneViews() ?: return
        // The focus callback reads focusableViewController, which onViewCreated assigns only after
        // this call, so it relies on not firing during construction. The initial number comes from
        // loginPresenter.phone, which is why presenter state is restored first.
        phoneController = PhoneController(
                phoneEditText,
                firstTextView,
                secondTextView,
                requireContext(),
                { loginPresenter.onPhoneChanged(it, true) },
                { authByPhoneAnalyticsHelper.get().trackErrorOnField() },
                MASK_PHONE,
                { focusableViewController.boundView = it },
                loginPresenter.phone,
                authByPhoneUtils.countryCode)
    }

    /**
     * @return views for phone number input: [EditTextEx] for the number and two [TextView]s,
     * or null if the screen has no phone input
     */
    protected abstract fun getPhoneViews(): Triple<EditTextEx, TextView, TextView>?

    protected abstract fun getLoginButton(): View
    protected abstract fun getPasswordEditText(): MultifunctionalEditText
    protected abstract fun getMailEditText(): MultifunctionalEditText

    private fun onForgotPasswordClicked(view: View) {
        innerEventsTracker.trackRegistrationForgotPassTapped(authReasonProvider.authReason)
        loginPresenter.onPassResetRequested()
    }

    private fun onFocusedView(boundView: MultifunctionalEditText) {
        focusableViewController.boundView = boundView
    }

    protected open fun shouldRequestLastFocus(): Boolean = false

    /**
     * When enabled, the focus restore runs on both appear and disappear. The analytics event fires
     * only on appear.
     */
    override fun onAppearedChanged2(appeared: Boolean) {
        super.onAppearedChanged2(appeared)
        if (shouldRequestLastFocus()) {
            focusableViewController.requestLastFocus()
        }
        if (appeared) {
            innerEventsTracker.trackRegistrationLogInViewed(authReasonProvider.authReason)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the captcha request is handled here. Success lets the presenter resume the login,
        // and any other result just drops the progress dialog. All other request codes go to the
        // base class.
        if (requestCode == REQUEST_CAPTCHA) {
            when (resultCode) {
                Activity.RESULT_OK -> loginPresenter.onLoginAfterCaptcha()
                else -> hideProgressDialog()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // FLAG_SECURE applies to the whole activity window, blocking screenshots and display on
        // non-secure screens while this fragment is attached. onDetach clears it.
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelling the progress dialog reaches onProgressCancelled, which tells the presenter
        // the login was cancelled.
        cancelableProgressDialogController = CancelableProgressDialogController(childFragmentManager,
                DialogInterface.OnCancelListener { onProgressCancelled(it) })
    }

    override fun onDestroyView() {
        // Teardown releases the listener and focus handling tied to the old views. After this,
        // showPhoneError does nothing because phoneController is null.
        getLoginButton().setOnClickListener(null)
        hideProgressDialog()
        focusableViewController.destroy()
        phoneController = null
        super.onDestroyView()
    }

    override fun onDetach() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        loginPresenter.onSaveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter state is restored before the controllers are built, so they start from the
        // restored values.
        if (savedInstanceState != null) {
            loginPresenter.onRestoreState(savedInstanceState)
        }
        ContextDataAnalyticsUtils.restrictParsingForViews(getMailEditText(), getPasswordEditText())
        AutofillCompat.setPasswordAutofillHint(getPasswordEditText().editText)
        AutofillCompat.setEmailAutofillHint(getMailEditText().editText)
        mailController = MailController(
                authReasonProvider,
                appFeaturesHelper,
                getMailEditText(),
                AuthType.LOGIN,
                viewControllerListener,
                object : AuthViewController.AuthViewFiledChecker {
                    // Checks from the controller pass true, unlike the initial push at the end of
                    // this method, which passes false.
                    override fun checkView(view: MultifunctionalEditText) {
                        loginPresenter.onEmailChanged(view.text.toString(), true)
                    }
                },
                innerEventsTracker
        )
        initPhoneController()
        passController = LoginPassController(
                authReasonProvider,
                getPasswordEditText(),
                viewControllerListener,
                object : AuthViewController.AuthViewFiledChecker {
                    override fun checkView(view: MultifunctionalEditText) {
                        loginPresenter.onPasswordChanged(view.text.toString(), true)
                    }
                },
                innerEventsTracker
        )
        // It starts bound to the mail field and reads visibility from isAppeared through the
        // provider.
        focusableViewController = FocusableViewController(getMailEditText(), keyboardController, object : FocusableViewController.VisibilityProvider {
            override fun isVisible(): Boolean = isAppeared
        })
        getLoginButton().setOnClickListener { onForgotPasswordClicked(it) }
        // Seeds the presenter with the fields' current text, passing false where the checker
        // callbacks pass true.
        loginPresenter.onEmailChanged(getMailEditText().text.toString(), false)
        loginPresenter.onPasswordChanged(getPasswordEditText().text.toString(), false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On recreation the progress is always hidden, whatever was showing before.
        if (savedInstanceState != null) {
            cancelableProgressDialogController.hideProgress()
        }
    }

    override fun showEmailError(errorType: AuthHelper.AuthErrorType) {
        mailController.showError(errorType)
    }

    override fun showLoginError(loginError: LoginError) {
        hideProgressDialog()
        // TextUtils.isEmpty treats null and empty alike, so an error without a message only hides
        // the progress.
        if (!TextUtils.isEmpty(loginError.errorMessage)) {
            NoteController.snacks().showNotification(activity!!.findViewById(android.R.id.content), loginError.errorMessage)
        }
    }


    override fun showLoginProgress() {
        cancelableProgressDialogController.showProgress()
    }

    override fun showPasswordError(errorType: AuthHelper.AuthErrorType) {
        passController.showError(errorType)
    }

    override fun showPasswordResetting(password: String) {
        activity!!.startActivity(Intent(activity, EmailPasswordResetActivity::class.java).apply {
            putExtra(EMAIL_RESET_PASSWORD_EXTRA, password)
        })
    }

    override fun showPhoneError(errorType: AuthHelper.AuthErrorType) {
        // Without phone views, or after onDestroyView, this does nothing.
        phoneController?.showError(errorType)
    }

    override fun showSuccessLogin() {
        hideProgressDialog()
        keyboardController.hideKeyboard(view)
    }

    private fun hideProgressDialog() {
        cancelableProgressDialogController.hideProgress()
    }

    private fun onProgressCancelled(di: DialogInterface) {
        loginPresenter.onLoginCancelled()
    }

    override fun getVerificationErrorConsumer(): Consumer<String> = TypicalRestConsumers.validationErrorConsumer(this)

    private companion object {
        // Only results carrying this request code are handled in onActivityResult; other codes go
        // to the base class.
        const val REQUEST_CAPTCHA = 376
        const val MASK_PHONE = "(###) ###-##-##"
        const val EMAIL_RESET_PASSWORD_EXTRA = "mobi.garlavel.profile.EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA"
    }
}
