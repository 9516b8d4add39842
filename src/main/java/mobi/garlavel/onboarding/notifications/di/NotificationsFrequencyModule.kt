/*
 * Binds the notifications screen's controller and analytics interfaces to their implementations.
 */
package mobi.garlavel.onboarding.notifications.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.onboarding.notifications.di.scope.NotificationsFrequencyFeatureScope
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalyticsImpl
import mobi.garlavel.onboarding.notifications.ui.controller.NotificationsFrequencyController
import mobi.garlavel.onboarding.notifications.ui.controller.NotificationsFrequencyControllerImpl

@Module
internal interface NotificationsFrequencyModule {

    /**
     * Scoped, so every injection of the controller within one component gets the same instance,
     * and with it the same store.
     */
    @Binds
    @NotificationsFrequencyFeatureScope
    fun bindController(impl: NotificationsFrequencyControllerImpl): NotificationsFrequencyController

    /**
     * Carries no scope here, so any sharing depends on the implementation's own annotations.
     */
    @Binds
    fun bindAnalytics(impl: NotificationsFrequencyAnalyticsImpl): NotificationsFrequencyAnalytics
}
