/*
 * Picks a logout interactor from the AuthSystem given at construction and builds a lifecycle-bound
 * presenter around it. Email and phone use a local interactor. The other systems use factories
 * from the current config's logoutInteractors, each handed whatever platform objects it needs. The
 * FragmentLogoutView serves both as the provided view and as the source of the presenter's
 * lifecycle.
 */
package mobi.garlavel.social.auth.injection.logout

import android.app.Activity

import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.rx.Initializer

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.ProjectLogoutInteractors
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController
import mobi.garlavel.social.auth.logout.ILogoutPresenter
import mobi.garlavel.social.auth.logout.ILogoutView
import mobi.garlavel.social.auth.logout.LifecycleLogoutPresenter
import mobi.garlavel.social.auth.logout.email.EmailLogoutInteractor
import mobi.garlavel.social.auth.logout.util.CommonLogoutActions
import mobi.garlavel.util.google.PlayServicesAvailabilityController

@Module
class LogoutModule(private val logoutView: FragmentLogoutView, private val authSystem: AuthSystem) {

    /**
     * The Twitter initializer arrives as a Dagger Lazy, so it is created only when get() runs,
     * which happens only in the TWITTER branch.
     */
    @Provides
    fun provideLogoutInteractor(activity: Activity,
                                commonLogoutActions: CommonLogoutActions,
                                playServicesAvailabilityController: PlayServicesAvailabilityController,
                                @Named("twitter_initializer") twitterInitializer: Lazy<Initializer>
    ): ILogoutInteractor {
        // The config is read on every call, even for email and phone, which do not use it.
        val logoutInteractors: ProjectLogoutInteractors = ConfigProvider.getCurrentConfig().auth.logoutInteractors

        // The when has no else branch, so adding an AuthSystem value breaks compilation here until
        // it is handled. Every branch receives logoutGarlaVel.
        return when (authSystem) {
            // Email and phone sign-in get an interactor built from the common garlaVel logout alone.
            AuthSystem.EMAIL, AuthSystem.PHONE -> EmailLogoutInteractor(commonLogoutActions::logoutGarlaVel)
            // Google's factory also gets the Activity and a reference to makeGPSAvailable.
            AuthSystem.GOOGLE -> logoutInteractors.googleLogoutInteractor(
                    activity, playServicesAvailabilityController::makeGPSAvailable, commonLogoutActions::logoutGarlaVel)
            AuthSystem.FACEBOOK -> logoutInteractors.facebookLogoutInteractor(commonLogoutActions::logoutGarlaVel)
            // Twitter gets the application rather than the Activity, plus the initializer resolved
            // at this point.
            AuthSystem.TWITTER -> logoutInteractors.twitterLogoutInteractor(
                    activity.application, twitterInitializer.get(), commonLogoutActions::logoutGarlaVel)
            AuthSystem.APPLE -> logoutInteractors.appleLogoutInteractor(commonLogoutActions::logoutGarlaVel)
            // Odnoklassniki is passed the Activity itself.
            AuthSystem.ODNOKLASSNIKI -> logoutInteractors.odnoklassnikiLogoutInteractor(
                    activity, commonLogoutActions::logoutGarlaVel)
            AuthSystem.VK -> logoutInteractors.vkLogoutInteractor(commonLogoutActions::logoutGarlaVel)
        }
    }

    /**
     * logoutView is passed twice, once as the view and once through its lifecycle, so the
     * presenter follows that fragment's lifecycle.
     */
    @Provides
    fun provideLogoutPresenter(logoutInteractor: ILogoutInteractor,
                               logoutController: GarlaVelLogoutController,
                               authSessionManager: AuthSessionManager,
                               prefs: Prefs): ILogoutPresenter =
            LifecycleLogoutPresenter(
                    logoutController,
                    logoutView,
                    logoutInteractor,
                    authSessionManager,
                    prefs,
                    logoutView.lifecycle)

    /**
     * This returns the constructor-held fragment view, the same object the presenter receives.
     */
    @Provides
    fun provideLogoutView(): ILogoutView = logoutView
}
