/*
 * Dagger generates this component. The four screens injected here directly need only the parent
 * graph and EmailRegisterModule. Each plus call takes a module built around one fragment and
 * returns a nested subcomponent whose only job is to inject that fragment type. AuthInjector
 * decides which route a given fragment takes.
 */
package mobi.garlavel.social.auth.injection

import dagger.Subcomponent
import mobi.garlavel.social.auth.facebook.FacebookLoginFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.injection.email.EmailLoginModule
import mobi.garlavel.social.auth.injection.email.EmailRegisterModule
import mobi.garlavel.social.auth.injection.logout.LogoutModule
import mobi.garlavel.social.auth.injection.social.SocialLoginModule
import mobi.garlavel.social.auth.injection.social.SocialRegisterModule
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

/**
 * The auth screens' child of a FragmentComponent. Screens whose module needs the screen itself or
 * its auth system (e-mail log-in, social log-in and sign-up, log-out) get one more child built with
 * that module.
 */
@Subcomponent(modules = [EmailRegisterModule::class])
interface AuthComponent {

    /**
     * Dagger chooses the inject overload by the static type of its argument, so the caller passes
     * each fragment already typed as its exact class. AuthInjector's when does this through smart
     * casts.
     */
    fun inject(fragment: NewAuthHomeFragment)
    fun inject(fragment: SocialAuthHomeFragment)
    fun inject(fragment: NewFragmentRegisterView)
    fun inject(fragment: FacebookLoginFragment)

    /**
     * Each call builds a new subcomponent from the module instance it is given. Bindings from that
     * module therefore belong to one screen alone.
     */
    fun plus(module: EmailLoginModule): EmailLoginComponent
    fun plus(module: SocialLoginModule): SocialLoginComponent
    fun plus(module: SocialRegisterModule): SocialRegisterComponent
    fun plus(module: LogoutModule): LogoutComponent

    @Subcomponent(modules = [EmailLoginModule::class])
    interface EmailLoginComponent {
        /**
         * A nested subcomponent inherits its parent's graph, so this one also sees
         * EmailRegisterModule and everything AuthComponent can provide.
         */
        fun inject(fragment: NewFragmentLoginView)
    }

    @Subcomponent(modules = [SocialLoginModule::class])
    interface SocialLoginComponent {
        /**
         * Gets the authenticator, interactor and presenter of the single auth system held by its
         * SocialLoginModule.
         */
        fun inject(fragment: SocialFragmentLoginView)
    }

    @Subcomponent(modules = [SocialRegisterModule::class])
    interface SocialRegisterComponent {
        fun inject(fragment: SocialFragmentRegisterView)
    }

    @Subcomponent(modules = [LogoutModule::class])
    interface LogoutComponent {
        /**
         * LogoutModule carries both the fragment and its auth system, just as SocialLoginModule
         * does.
         */
        fun inject(fragment: FragmentLogoutView)
    }
}
