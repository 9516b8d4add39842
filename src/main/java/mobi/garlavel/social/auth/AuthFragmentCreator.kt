/*
 * Builds auth screen fragments from navigation keys. supports lets the caller check a key against
 * the known list before asking getFragment. The home and Facebook keys need no arguments, while
 * the logout, login and register views require a Bundle holding a serialized AuthSystem.
 * Registration also reads an optional parcelable user. Any other key that gets past the argument
 * checks yields null.
 */
package mobi.garlavel.social.auth

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.social.auth.facebook.FacebookLoginFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

@ActivityScope
class AuthFragmentCreator @Inject constructor() : FragmentCreator {
    /**
     * Must stay in step with the keys matched in getFragment, since supports answers from this
     * list alone.
     */
    private val screenKeys = arrayOf(
        "mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment",
        "SocialFragmentLoginView",
        "SocialFragmentRegisterView",
        "NewAuthHomeFragment",
        "mobi.garlavel.social.auth.facebookFacebookLoginFragment.TAG",
        "FragmentLogoutView"
    )

    override fun getFragment(screenKey: String, arguments: Any?, sharedElement: Intent?): Fragment? {
        if ("NewAuthHomeFragment" == screenKey) {
            return NewAuthHomeFragment().apply {
                // A non-Bundle argument is dropped, and the fragment gets null arguments.
                this.arguments = arguments as? Bundle
            }
        } else if ("mobi.garlavel.social.auth.facebookFacebookLoginFragment.TAG" == screenKey) {
            return FacebookLoginFragment()
        } else if ("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment" == screenKey) {
            return SocialAuthHomeFragment()
        }
        // Hard cast: a null or non-Bundle argument throws here for the remaining keys.
        val args = arguments as Bundle
        if (!args.containsKey(AUTH_SYSTEM_KEY)) {
            // Without the key, getSerializable below returns null and the non-null cast throws.
            Assert.fail("Auth System should be provided")
        }
        val authSystem = args.getSerializable(AUTH_SYSTEM_KEY) as AuthSystem

        return when (screenKey) {
            "FragmentLogoutView" -> FragmentLogoutView().apply { this.authSystem = authSystem }
            "SocialFragmentLoginView" -> SocialFragmentLoginView().apply { this.authSystem = authSystem }
            "SocialFragmentRegisterView" -> SocialFragmentRegisterView().apply {
                this.authSystem = authSystem
                // The user may be absent; getParcelable then yields null.
                this.user = args.getParcelable<AuthUser>(USER_KEY)
            }
            else -> null
        }
    }

    override fun supports(key: String): Boolean = key in screenKeys

    companion object {
        const val AUTH_SYSTEM_KEY = "mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY"
        const val USER_KEY = "mobi.garlavel.social.auth.AuthFragmentCreator.USER_KEY"
    }
}
