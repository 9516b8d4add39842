/*
 * A sign-up fragment that gives its email, username, password and terms views to the base email
 * registration view and wires the log-in and sign-up buttons. onViewCreated picks between the
 * phone and email fields, attaches the injected presenter, sets the click listeners and subscribes
 * the auth controller for a result. onDestroyView undoes the presenter and listeners before the
 * base teardown. The sign-up button starts registration with the mailing opt-in state. Moving to
 * log in goes through an AuthNavigator set from outside, and does nothing while that is null.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.FragmentAppearedProvider
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.social.auth.home.ab.AdapterItems
import mobi.garlavel.social.auth.home.ab.IAuthNavigatorContainer
import mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.MultifunctionalEditText

class NewFragmentRegisterView : AbstractEmailRegisterView(), IAuthNavigatorContainer {

    @Inject
    lateinit var newFragmentRegisterPresenter: NewFragmentRegisterPresenter

    @Inject
    lateinit var fragmentAppearedProvider: FragmentAppearedProvider

    private val moveToLoginView by bindView<TextView>(R.id.moveToLogin)
    private val signupButtonView by bindView<TextView>(R.id.signupButton)
    private val emailLayoutView by bindView<MultifunctionalEditText>(R.id.emailLayout)
    private val passwordLayoutView by bindView<MultifunctionalEditText>(R.id.passwordLayout)
    private val usernameLayoutView by bindView<MultifunctionalEditText>(R.id.usernameLayout)
    private val termsCheckBoxView by bindView<AppCompatCheckBox>(R.id.termsAcceptanceCheckBox)

    private var authNavigator: AuthNavigator? = null

    /**
     * Returns early, changing nothing, when there is no view yet or either layout is missing.
     * Otherwise exactly one of the phone and email layouts is visible.
     */
    private fun updatePhoneVisibility() {
        val emailLayout: MultifunctionalEditText = view?.findViewById(R.id.emailLayout) ?: return
        val phoneLayout: TextView = view?.findViewById(R.id.phoneLayout) ?: return
        phoneLayout.visibility = if (isAuthByPhone()) View.VISIBLE else View.GONE
        emailLayout.visibility = if (isAuthByPhone()) View.GONE else View.VISIBLE
    }

    override fun shouldRequestFocusOnResume(): Boolean = false


    /**
     * Each visibility change is forwarded to the shared provider after the base class handles it.
     */
    override fun onAppearedChanged2(visible: Boolean) {
        super.onAppearedChanged2(visible)
        fragmentAppearedProvider.onAppearedChanged(visible)
    }

    /**
     * Validity changes that arrive while the fragment is not appeared are ignored, so the button
     * keeps its last enabled state.
     */
    override fun onAuthInfoValidityChanged(isValid: Boolean) {
        if(isAppeared) {
            signupButtonView.isEnabled = isValid
        }
    }

    /**
     * Listeners are cleared before super, so the views drop lambdas that reference this fragment.
     */
    override fun onDestroyView() {
        newFragmentRegisterPresenter.detach()
        moveToLoginView.setOnClickListener(null)
        signupButtonView.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updatePhoneVisibility()
        newFragmentRegisterPresenter.attach(view)
        moveToLoginView.setOnClickListener {
            authNavigator?.navigateTo(AdapterItems.LOG_IN)
        }
        signupButtonView.setOnClickListener {
            registerPresenter.startRegister(mSignupMailingPresenter.isMailingAccepted)
        }

        // The result subscription starts only after the presenter and listeners are in place.
        authController.subscribeForResult()
    }

    /**
     * Returns null when phone auth is off or any of the three views is missing. Each lookup
     * returns on null, so the !! below cannot throw.
     */
    override fun getPhoneFieldGroup(): Triple<EditTextEx, TextView, TextView>? {
        if(!isAuthByPhone()) return null
        val phoneLayout: EditTextEx ?= view?.findViewById(R.id.phoneLayout) ?: return  null
        val phoneError: TextView ?= view?.findViewById(R.id.phoneError) ?: return  null
        val phoneCountryCode: TextView ?= view?.findViewById(R.id.phoneCountryCode) ?: return null
        return Triple(phoneLayout!!, phoneError!!, phoneCountryCode!!)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_signup_fragment, container, false)
    }

    override fun getEmailEditText(): MultifunctionalEditText {
        return emailLayoutView
    }

    override fun getNickEditText(): MultifunctionalEditText {
        return usernameLayoutView
    }

    override fun getPasswordEditText(): MultifunctionalEditText {
        return passwordLayoutView
    }

    override fun setAuthNavigator(authNavigator: AuthNavigator?) {
        this.authNavigator = authNavigator
    }

    /**
     * The terms box comes from the bound view, so it is available only once the view exists.
     */
    override val termsCheckBox: AppCompatCheckBox
        get() = termsCheckBoxView
}
