/*
 * Dagger module for the poll popup feature. It binds PollPopupController to
 * PollPopupControllerImpl and builds the Authenticator. Both bindings carry PollPopupFeatureScope,
 * so each injection inside one scope instance gets the same object.
 */
package mobi.garlavel.gallery_new.poll_popup.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import app.keys.OkAuthConfig
import kotlin.jvm.JvmStatic
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.gallery_new.poll_popup.ui.controller.PollPopupController
import mobi.garlavel.gallery_new.poll_popup.ui.controller.PollPopupControllerImpl
import mobi.garlavel.rest.retrofit.Authenticator
import mobi.garlavel.social.auth.AuthSessionManager

@Module
abstract class PollPopupFeatureModule {

    @Binds
    @PollPopupFeatureScope
    abstract fun bindController(controller: PollPopupControllerImpl): PollPopupController

    @Module
    companion object {
        /**
         * The installation hash and auth session are read once, when the scoped Authenticator is
         * built.
         */
        @Provides
        @PollPopupFeatureScope
        @JvmStatic
        fun provideAuthenticator(
            appInstallationManager: AppInstallationManager,
            authSessionManager: AuthSessionManager,
            secretKeeper: OkAuthConfig
        ): Authenticator = Authenticator(
            appInstallationManager.fetchedInstallationHash,
            authSessionManager.authSession,
            secretKeeper
        )
    }
}
