/*
 * Wires the email-login screen for Dagger. The module keeps the view and the Lifecycle it was
 * built with and hands them out. It builds the presenter from that view, the interactor and other
 * graph objects, and it builds the interactor from a Context plus a token-fetching function
 * reference.
 */
package mobi.garlavel.social.auth.injection.email

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle

import dagger.Module
import dagger.Provides

import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.AuthLifecycleObserverFactory
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.email.EmailLoginInteractor
import mobi.garlavel.social.auth.login.email.EmailLoginPresenter
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter
import mobi.garlavel.social.auth.login.email.IEmailLoginView
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils

@Module
class EmailLoginModule(private val emailLoginView: IEmailLoginView,
                       private val lifecycle: Lifecycle) {

    /**
     * The lifecycle comes from the module's own field, not from the graph. Only the Activity's
     * resources reach the presenter, not the Activity itself.
     */
    @Provides
    fun provideEmailLoginPresenter(
            emailLoginView: IEmailLoginView, emailLoginModel: IEmailLoginInteractor,
            loginSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
            loginController: GarlaVelLoginController,
            requestErrorConsumer: RequestErrorConsumer,
            activity: Activity,
            authLifecycleObserverFactory: AuthLifecycleObserverFactory,
            authByPhoneUtils: AuthByPhoneUtils): IEmailLoginPresenter =
            EmailLoginPresenter(
                    emailLoginView,
                    emailLoginModel,
                    loginSessionUpdateInteractor,
                    loginController,
                    lifecycle,
                    requestErrorConsumer,
                    activity.resources,
                    authLifecycleObserverFactory,
                    authByPhoneUtils)

    @Provides
    fun provideEmailLoginModel(context: Context, garlaVelOAuthRequest: GarlaVelOAuthRequest): IEmailLoginInteractor {
        // The bound reference to getTokenRx ties the interactor to that one method of the injected
        // request object rather than to the whole object.
        return EmailLoginInteractor(context, garlaVelOAuthRequest::getTokenRx)
    }

    /**
     * This returns the instance given to the constructor, so the view that the presenter receives
     * through the graph is that same object.
     */
    @Provides
    fun provideEmailLoginView(): IEmailLoginView {
        return emailLoginView
    }
}
