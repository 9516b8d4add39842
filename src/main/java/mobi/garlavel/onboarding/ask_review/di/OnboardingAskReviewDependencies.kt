/*
 * Lists the services the ask-review component reads from the host graph. Dagger exposes each
 * property to the component as a binding, so the host must provide all five before the component
 * can be created.
 */
package mobi.garlavel.onboarding.ask_review.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * What the ask-review popup takes from its activity's graph.
 */
interface OnboardingAskReviewDependencies {
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val innerEventsTracker: InnerEventsTracker
    val prefs: Prefs
    val storeFactory: StoreFactory
}
