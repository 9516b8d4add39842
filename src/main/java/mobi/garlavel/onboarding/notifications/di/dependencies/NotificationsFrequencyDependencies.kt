/*
 * Lists what the notifications component needs from its host. Each property becomes a binding in
 * the component, and the host graph must provide all six.
 */
package mobi.garlavel.onboarding.notifications.di.dependencies

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * What the notifications frequency screen takes from the activity's graph.
 */
interface NotificationsFrequencyDependencies {
    val context: Context
    val storeFactory: StoreFactory
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val prefs: Prefs
    val innerAnalytic: InnerAnalytic
    /**
     * The same activity-scoped object the onboarding flow listens on for completed screens.
     */
    val onboardingScreenInteractions: OnboardingScreenInteractions
}
