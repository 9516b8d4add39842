package mobi.garlavel.main.toolbar.ab.badge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.service.AppServiceLocator

@Singleton
class MenuBadgeAnalyticsManager @Inject constructor(
        private val innerEventsTracker: InnerEventsTracker,
        appServiceLocator: AppServiceLocator
) {

    /**
     * Ensures the badge-view event is tracked at most once per foreground session. onStop clears
     * the flag, so the next view after returning is tracked again.
     */
    private var isMenuBadgeViewed = false

    init {
        appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(createLifecycleObserver())
    }

    fun onMenuBadgeViewed() {
        if (!isMenuBadgeViewed) {
            isMenuBadgeViewed = true
            innerEventsTracker.trackMenuBadgeViewed()
        }
    }

    private fun createLifecycleObserver() =
            object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    isMenuBadgeViewed = false
                }
            }
}
