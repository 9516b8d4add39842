/*
 * Routes each object by its runtime type. Two activities go straight to the ActivityComponent, and
 * four fragments go to the shared AuthComponent. The other four fragments first get a nested
 * component, built from a module that needs the fragment itself, its lifecycle or its authSystem.
 */
package mobi.garlavel.social.auth.injection

import androidx.fragment.app.Fragment
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.facebook.FacebookLoginFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.injection.email.EmailLoginModule
import mobi.garlavel.social.auth.injection.logout.LogoutModule
import mobi.garlavel.social.auth.injection.social.SocialLoginModule
import mobi.garlavel.social.auth.injection.social.SocialRegisterModule
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

/**
 * Injects the auth activities and fragments. Each method returns true when it injected the object
 * and false when the object is not an auth screen, so the caller injects it the usual way.
 */
class AuthInjector {

    /**
     * Activities are injected straight into the ActivityComponent, with no auth child involved.
     */
    fun injectActivity(component: ActivityComponent, activity: GarlaVelActivity): Boolean {
        when (activity) {
            is AuthActivity -> component.inject(activity)
            is EmailPasswordResetActivity -> component.inject(activity)
            else -> return false
        }
        // The else branch returns false before this line, so reaching it means one of the branches
        // injected the activity.
        return true
    }

    /**
     * component.auth() is called again in each branch. The nested branches read
     * fragment.authSystem, or fragment.lifecycle, when they build the module, so the value the
     * fragment holds at injection time decides which authenticator it gets.
     */
    fun injectFragment(component: FragmentComponent, fragment: Fragment): Boolean {
        // when takes the first branch that matches, so a subclass listed after its superclass
        // would be injected as the superclass.
        when (fragment) {
            is NewAuthHomeFragment -> component.auth().inject(fragment)
            is SocialAuthHomeFragment -> component.auth().inject(fragment)
            is NewFragmentRegisterView -> component.auth().inject(fragment)
            is FacebookLoginFragment -> component.auth().inject(fragment)
            is NewFragmentLoginView -> component.auth()
                .plus(EmailLoginModule(fragment, fragment.lifecycle))
                .inject(fragment)
            is SocialFragmentLoginView -> component.auth()
                .plus(SocialLoginModule(fragment, fragment.authSystem))
                .inject(fragment)
            is SocialFragmentRegisterView -> component.auth()
                .plus(SocialRegisterModule(fragment.authSystem))
                .inject(fragment)
            is FragmentLogoutView -> component.auth()
                .plus(LogoutModule(fragment, fragment.authSystem))
                .inject(fragment)
            else -> return false
        }
        // This line is reached only after a branch has injected the fragment, because else has
        // already returned false.
        return true
    }
}
