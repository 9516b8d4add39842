/*
 * Lets a user finish a sign-up started through an external auth system by confirming a nick, an
 * email and acceptance of the terms. Each field change goes to the injected presenter, which
 * answers through the ISocialRegisterView methods to enable the action button, show field errors
 * and drive a cancelable progress dialog. onViewCreated builds the field controllers, attaches the
 * helpers and seeds the presenter with any prefilled values. onDestroyView detaches all of these
 * and reports the registration as cancelled. A captcha result arriving in onActivityResult either
 * resumes registration or hides the progress dialog.
 */
package mobi.garlavel.social.auth.register.social

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.functions.Consumer
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.rest.TypicalRestConsumers
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.email.SignUpTermsController
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController
import mobi.garlavel.social.auth.utils.CheckBoxesClicksPresenter
import mobi.garlavel.social.auth.utils.FocusableViewController
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter
import mobi.garlavel.social.auth.utils.SocialAuthTypeAnalyticsConverter
import mobi.garlavel.social.auth.validation.AuthType
import mobi.garlavel.social.auth.validation.AuthViewController
import mobi.garlavel.social.auth.validation.MailController
import mobi.garlavel.social.auth.validation.NickController
import mobi.garlavel.terms.view.SignupMailingPresenter
import mobi.garlavel.util.applyTopInset
import mobi.garlavel.util.kotlin.fragmentArgument
import mobi.garlavel.view.MultifunctionalEditText

class SocialFragmentRegisterView : BaseFragment(), ISocialRegisterView {

    @Inject
    lateinit var socialRegisterPresenter: ISocialRegisterPresenter

    @Inject
    lateinit var checkBoxesClicksPresenter: CheckBoxesClicksPresenter

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var parentViewFocusPresenter: ParentViewFocusPresenter

    @Inject
    lateinit var mSignupMailingPresenter: SignupMailingPresenter

    @Inject
    lateinit var authReasonProvider: AuthReasonProvider

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    /**
     * Field controllers exist only between onViewCreated and onDestroyView and are null otherwise,
     * so the show*Error calls become no-ops while there is no view.
     */
    private var nickController: AuthViewController? = null
    private var emailController: AuthViewController? = null
    private var termsController: SignUpTermsController? = null
    /**
     * Created in onCreate rather than with the view, so progress can be shown or hidden for the
     * whole fragment lifetime; cancelling the dialog runs cancelRegistration.
     */
    private lateinit var cancelableProgressDialogController: CancelableProgressDialogController
    private var focusableViewController: FocusableViewController? = null
    /**
     * Shared by both field controllers, so whichever field reports focus becomes the view that
     * focusableViewController is bound to.
     */
    private val viewControllerListener = object : AuthViewController.AuthViewListener {
        override fun onFocusedViewChanged(view: MultifunctionalEditText) {
            focusableViewController?.boundView = view
        }
    }

    /**
     * Stored in the fragment arguments under this key, so the value is restored when the fragment
     * is recreated.
     */
    var authSystem: AuthSystem by fragmentArgument("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY")
    /**
     * Optional prefilled user; when it is present, its nick and email fill the edit fields in
     * onViewCreated.
     */
    var user: AuthUser? by fragmentArgument("mobi.garlavel.social.auth.AuthFragmentCreator.USER_KEY")
    private val nickEdit: MultifunctionalEditText by bindView(R.id.nickEdit)
    private val mailEdit: MultifunctionalEditText by bindView(R.id.mailEdit)
    private val termsCheckBox: AppCompatCheckBox by bindView(R.id.termsAcceptanceCheckBox)
    private val rootView: ConstraintLayout by bindView(R.id.clRootView)
    private val actionView: TextView by bindView(R.id.action_view)
    private val backButton: ImageView by bindView(R.id.backButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = DialogInterface.OnCancelListener { cancelRegistration() }
        cancelableProgressDialogController = CancelableProgressDialogController(childFragmentManager, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_social_sign_up_2, container, false)

    /**
     * Listeners are cleared and helpers detached before super, so no callback reaches a torn-down
     * view; the presenter hears about the cancellation before it is detached.
     */
    override fun onDestroyView() {
        backButton.setOnClickListener(null)
        actionView.setOnClickListener(null)
        checkBoxesClicksPresenter.detach()
        parentViewFocusPresenter.detach()
        mSignupMailingPresenter.detach()
        // Hides the dialog so it does not outlive the view it belongs to.
        cancelableProgressDialogController.hideProgress()
        socialRegisterPresenter.onRegisterCancelled()
        socialRegisterPresenter.detach()
        nickController = null
        emailController = null
        termsController?.detach()
        termsController = null
        focusableViewController?.destroy()
        focusableViewController = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before any of the presenter calls below, so that replies through
        // ISocialRegisterView reach this fragment.
        socialRegisterPresenter.attach(this)
        view.applyTopInset(true)
        nickController = createNickController()
        emailController = createMailController()
        // Must be created before the seeding calls, because termsController!! below requires it to
        // be non-null.
        termsController = createSignUpTermsController()
        termsController?.attach(termsCheckBox)
        parentViewFocusPresenter.attach(rootView)
        checkBoxesClicksPresenter.attach(view)
        focusableViewController = createFocusableViewController()
        actionView.setOnClickListener { socialRegisterPresenter.startRegister(mSignupMailingPresenter.isMailingAccepted) }
        // A local copy of the delegated property lets the null check smart-cast and reads the
        // argument only once.
        val user = user
        if (user != null) {
            nickEdit.setText(user.nick)
            mailEdit.setText(user.email)
        }
        socialRegisterPresenter.setAuthSystem(authSystem)
        // Seeds the presenter with the current field text, passing false as the terms listener
        // does, while the field checkers pass true.
        socialRegisterPresenter.onEmailChanged(mailEdit.text.toString(), false)
        socialRegisterPresenter.onNickChanged(nickEdit.text.toString(), false)
        socialRegisterPresenter.onTermsAcceptanceChanged(termsController!!.isAccepted, false)
        // Called after all three seeds, so the action button's first state reflects every
        // prefilled value.
        socialRegisterPresenter.requestIsDataValid()
        socialRegisterPresenter.onViewCreated(mailEdit.text.toString())
        view.requestApplyInsets()
        mSignupMailingPresenter.attach(view)
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // VERIFICATION_RESULT_CODE: result of the captcha screen
        if (requestCode == RestErrorHelper.VERIFICATION_RESULT_CODE) {
            // RESULT_OK resumes the pending registration; any other result only hides progress,
            // and unrelated request codes fall through to super.
            if (resultCode == Activity.RESULT_OK) {
                socialRegisterPresenter.onRegisterAfterCaptcha()
            } else {
                cancelableProgressDialogController.hideProgress()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Always leaves through the root navigation and returns true to mark the back press as
     * consumed; the back button and cancelRegistration both use it.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        // Tracked each time the fragment becomes visible, with the auth system converted to its
        // analytics type.
        if (visible) {
            innerEventsTracker.trackSocialRegistrationViewed(SocialAuthTypeAnalyticsConverter.convertType(authSystem))
        }
    }

    /**
     * The presenter's validity verdict only toggles the action button; the fields themselves are
     * left unchanged.
     */
    override fun onAuthInfoValidityChanged(isValid: Boolean) {
        actionView.isEnabled = isValid
    }

    override fun showNickError(errorType: AuthHelper.AuthErrorType) {
        nickController?.showError(errorType)
    }

    override fun showTermAccpetanceError(errorType: AuthHelper.AuthErrorType) {
        termsController?.showError(errorType)
    }

    override fun showEmailError(errorType: AuthHelper.AuthErrorType) {
        emailController?.showError(errorType)
    }

    /**
     * Progress is always hidden, but a snackbar appears only for a non-empty message, so an error
     * with a null or empty message is silent.
     */
    override fun showRegisterError(registerError: RegisterError) {
        cancelableProgressDialogController.hideProgress()
        if (!TextUtils.isEmpty(registerError.errorMessage)) {
            NoteController.snacks().showNotification(this, registerError.errorMessage!!)
        }
    }

    /**
     * Verification errors go to the shared validation consumer bound to this fragment.
     */
    override fun getVerificationErrorConsumer(): Consumer<String> = TypicalRestConsumers.validationErrorConsumer(this)

    override fun showRegisterProgress() {
        cancelableProgressDialogController.showProgress()
    }

    override fun showSuccessRegister() {
        cancelableProgressDialogController.hideProgress()
    }

    /**
     * Registration-mode email controller; its checker forwards the field text to the presenter
     * with true.
     */
    private fun createMailController(): MailController = MailController(
        authReasonProvider,
        appFeaturesHelper,
        mailEdit,
        AuthType.REGISTRATION,
        viewControllerListener,
        object : AuthViewController.AuthViewFiledChecker {
            override fun checkView(view: MultifunctionalEditText) = socialRegisterPresenter.onEmailChanged(view.text.toString(), true)
        },
        innerEventsTracker
    )

    /**
     * Registration-mode nick controller, built like the email one; its checker calls onNickChanged
     * with true.
     */
    private fun createNickController(): NickController = NickController(
        authReasonProvider,
        nickEdit,
        AuthType.REGISTRATION,
        viewControllerListener,
        object : AuthViewController.AuthViewFiledChecker {
            override fun checkView(view: MultifunctionalEditText) = socialRegisterPresenter.onNickChanged(view.text.toString(), true)
        },
        innerEventsTracker
    )

    /**
     * Checkbox changes go to the presenter, and the three link callbacks open the matching legal
     * document through legalInfoInteractor.
     */
    private fun createSignUpTermsController(): SignUpTermsController = SignUpTermsController(
        object : SignUpTermsController.Listener {
            override fun onStateChanged(isChecked: Boolean) {
                socialRegisterPresenter.onTermsAcceptanceChanged(isChecked, false)
            }

            override fun onTosClick() {
                legalInfoInteractor.showTos()
            }

            override fun onPrivacyClick() {
                legalInfoInteractor.showPrivacy()
            }

            override fun onGuidelinesClick() {
                legalInfoInteractor.showGuidelines()
            }
        }
    )

    /**
     * True only while the fragment is resumed and its user-visible hint is set;
     * FocusableViewController queries this through its VisibilityProvider.
     */
    private fun isVisibleToUser() = isResumed && userVisibleHint

    /**
     * Path taken when the progress dialog is cancelled: the presenter is told first, then the
     * screen exits.
     */
    private fun cancelRegistration() {
        socialRegisterPresenter.onRegisterCancelled()
        onBackPressed()
    }

    /**
     * GONE removes the email field from the layout entirely, so it takes no space.
     */
    override fun hideEmailView() {
        mailEdit.setVisibility(View.GONE)
    }

    /**
     * Starts bound to nickEdit; viewControllerListener later rebinds it to whichever field gains
     * focus.
     */
    private fun createFocusableViewController(): FocusableViewController =
        FocusableViewController(nickEdit, keyboardController, object : FocusableViewController.VisibilityProvider {
            override fun isVisible(): Boolean = isVisibleToUser()
        })

    companion object {
        const val TAG = "SocialFragmentRegisterView"
    }
}
