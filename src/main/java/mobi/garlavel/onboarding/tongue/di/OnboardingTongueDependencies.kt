/*
 * Lists what the language-choice component takes from its host graph: activity and context,
 * coroutine dispatchers, experiment and preference access, event tracking, onboarding
 * interactions, resources, the REST client and the MVIKotlin store factory. The component factory
 * receives one object implementing this interface, so that object must supply every property.
 */
package mobi.garlavel.onboarding.tongue.di

import android.app.Activity
import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

interface OnboardingTongueDependencies {
    val activity: Activity
    val context: Context
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val innerEventsTracker: InnerEventsTracker
    val onboardingScreenInteractions: OnboardingScreenInteractions
    val prefs: Prefs
    val resourcesProvider: ResourcesProvider
    val retrofit: Retrofit
    val storeFactory: StoreFactory
}
