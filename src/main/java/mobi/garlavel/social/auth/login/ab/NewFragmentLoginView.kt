/*
 * Shows the login screen and switches between phone entry and username entry, based on the
 * AuthSystem passed in the fragment arguments. onViewCreated attaches focus handling, sets which
 * fields are visible and wires the sign-up and login clicks. onDestroyView removes the listeners
 * and detaches focus handling. A login click first subscribes authController for the result and
 * then starts the presenter's login. Sign-up goes through the navigator that the container
 * supplies. The login button's enabled state follows field validity only while the fragment is
 * appeared.
 */
package mobi.garlavel.social.auth.login.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.auth.type.AuthSystem
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.FragmentAppearedProvider
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.social.auth.home.ab.AdapterItems
import mobi.garlavel.social.auth.home.ab.IAuthNavigatorContainer
import mobi.garlavel.social.auth.login.email.AbstractEmailLoginView
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.MultifunctionalEditText

class NewFragmentLoginView : AbstractEmailLoginView(), IAuthNavigatorContainer {
  @Inject
  lateinit var authController: AuthController

  @Inject
  lateinit var fragmentAppearedProvider: FragmentAppearedProvider

  @Inject
  lateinit var parentViewFocusPresenter: ParentViewFocusPresenter

  /**
   * Set by the container through setAuthNavigator. While it is null, sign-up clicks do nothing.
   */
  private var authNavigator: AuthNavigator? = null
  private val signUpButton: TextView by bindView(R.id.signUpButton)
  private val loginButton2: TextView by bindView(R.id.loginButton)

  private val usernameLayout: MultifunctionalEditText by bindView(R.id.usernameLayout)
  private val passwordLayout: MultifunctionalEditText by bindView(R.id.passwordLayout)
  private val forgotPassword: TextView by bindView(R.id.forgotPassword)
  private val clRootView: ConstraintLayout by bindView(R.id.clRootView)

  /**
   * Evaluated once, on first access. A missing argument or any other auth system gives false, so
   * the username layout is shown.
   */
  private val isAuthByPhone: Boolean by lazy {
    (arguments?.getSerializable("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY") as? AuthSystem) == AuthSystem.PHONE
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.auth_login_fragment, container, false)
  }

  private fun onSignUpClick(view: View) {
    authNavigator?.navigateTo(AdapterItems.SIGN_UP)
  }

  /**
   * authController subscribes for the result before startLogin runs, so it is already listening
   * when the login begins.
   */
  private fun onLoginClick(view: View) {
    authController.subscribeForResult()
    loginPresenter.startLogin()
  }

  /**
   * If the root view or either field cannot be found, the method returns without changing any
   * visibility.
   */
  private fun updateAuthFieldsVisibility() {
    val usernameLayout = view?.findViewById<MultifunctionalEditText>(R.id.usernameLayout) ?: return
    val phoneLayout = view?.findViewById<TextView>(R.id.phoneLayout) ?: return

    phoneLayout.visibility = if (isAuthByPhone) View.VISIBLE else View.GONE
    usernameLayout.visibility = if (isAuthByPhone) View.GONE else View.VISIBLE
  }

  override fun shouldRequestLastFocus(): Boolean {
    return false
  }

  override fun onAppearedChanged2(isAppeared: Boolean) {
    super.onAppearedChanged2(isAppeared)
    fragmentAppearedProvider.onAppearedChanged(isAppeared)
  }

  /**
   * Validity changes that arrive while the fragment is not appeared are ignored, so the button
   * keeps its last enabled state.
   */
  override fun onAuthInfoValidityChanged(valid: Boolean) {
    if (isAppeared) {
      loginButton2.isEnabled = valid
    }
  }

  /**
   * Listeners are cleared and the focus presenter is detached before the superclass tears the view
   * down.
   */
  override fun onDestroyView() {
    loginButton2.setOnClickListener(null)
    signUpButton.setOnClickListener(null)
    parentViewFocusPresenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The forgot-password link is shown only for non-phone login.
    forgotPassword.visibility = if(!isAuthByPhone) View.VISIBLE else View.GONE

    parentViewFocusPresenter.attach(clRootView)
    updateAuthFieldsVisibility()
    signUpButton.setOnClickListener { onSignUpClick(it) }
    loginButton2.setOnClickListener { onLoginClick(it) }
  }

  override fun getLoginButton(): View = forgotPassword
  override fun getMailEditText(): MultifunctionalEditText = usernameLayout
  override fun getPasswordEditText(): MultifunctionalEditText = passwordLayout

  /**
   * Returns null for non-phone auth, or when any of the three views is missing. Otherwise it
   * returns the phone input, its error text and the country code view, in that order.
   */
  override fun getPhoneViews(): Triple<EditTextEx, TextView, TextView>? {
    if (!isAuthByPhone) return null

    val phoneEditText = view?.findViewById<EditTextEx>(R.id.phoneLayout) ?: return null
    val phoneError = view?.findViewById<TextView>(R.id.phoneError) ?: return null
    val countryCodeView = view?.findViewById<TextView>(R.id.phoneCountryCode) ?: return null

    return Triple(phoneEditText, phoneError, countryCodeView)
  }

  override fun setAuthNavigator(authNavigator: AuthNavigator?) {
    this.authNavigator = authNavigator
  }
}
