/*
 * Declares the outside objects the poll popup feature needs. These include the activity and
 * context, the installation and auth-session managers, experiment helpers, the MVIKotlin
 * StoreFactory, Gson, Prefs, the inner events tracker, resources and coroutine dispatchers.
 * PollPopupFeatureModule uses three of them to build its Authenticator.
 */
package mobi.garlavel.gallery_new.poll_popup.di

import android.app.Activity
import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.google.gson.Gson
import app.keys.OkAuthConfig
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.gallery_new.poll_popup.PollPopupExperimentManager
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

interface PollPopupDependencies {
    val activity: Activity
    val context: Context
    val appInstallationManager: AppInstallationManager
    /**
     * Its authSession value is passed to the Authenticator when the Authenticator is created.
     */
    val authSessionManager: AuthSessionManager
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val galleryItemStateController: GalleryItemStateController
    val storeFactory: StoreFactory
    val pollPopupExperimentManager: PollPopupExperimentManager
    val gson: Gson
    val innerEventsTracker: InnerEventsTracker
    val resourcesProvider: ResourcesProvider
    /**
     * This OkAuthConfig is passed as the third Authenticator argument in PollPopupFeatureModule.
     */
    val secretKeeper: OkAuthConfig
    val onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val prefs: Prefs
}
