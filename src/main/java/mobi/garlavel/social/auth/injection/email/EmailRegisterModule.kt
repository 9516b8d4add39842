/*
 * Supplies the email-registration interactor and presenter to Dagger. The module has no
 * constructor state, so every object comes from the graph or, for the users endpoint, from a
 * static reference. The presenter receives the interactor that the first method builds.
 */
package mobi.garlavel.social.auth.injection.email

import android.app.Activity

import co.`milavia`.auth.validation.RemoteSocialValueValidator

import dagger.Module
import dagger.Provides

import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils
import mobi.garlavel.social.auth.register.email.EmailRegisterInteractor
import mobi.garlavel.social.auth.register.email.EmailRegisterPresenter
import mobi.garlavel.social.auth.register.email.IEmailRegisterInteractor
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter

@Module
class EmailRegisterModule {

    /**
     * The method names say "Login", but Dagger binds by return type, so this method provides the
     * registration interactor. The presenter method below works the same way.
     */
    @Provides
    fun provideEmailLoginModel(authSessionManager: AuthSessionManager, remoteSocialValueValidator: RemoteSocialValueValidator): IEmailRegisterInteractor {
        // Users is reached statically rather than injected; only its checkNick and checkMail
        // calls reach the interactor, as function references.
        val users = GarlaVelRestRequestRx.Users
        // The nick check is passed before the mail check, and EmailRegisterInteractor's parameters
        // take them in that order.
        return EmailRegisterInteractor(authSessionManager, remoteSocialValueValidator, users::checkNick, users::checkMail)
    }

    @Provides
    fun provideEmailLoginPresenter(emailRegisterInteractor: IEmailRegisterInteractor,
                                   registerController: GarlaVelRegisterController,
                                   requestErrorConsumer: RequestErrorConsumer,
                                   activity: Activity,
                                   authByPhoneUtils: AuthByPhoneUtils): IEmailRegisterPresenter {
        // Only the Activity's resources reach the presenter, not the Activity itself.
        return EmailRegisterPresenter(emailRegisterInteractor, registerController, requestErrorConsumer, activity.resources, authByPhoneUtils)
    }
}
