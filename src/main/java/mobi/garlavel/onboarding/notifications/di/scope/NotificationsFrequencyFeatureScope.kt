package mobi.garlavel.onboarding.notifications.di.scope

import javax.inject.Scope

/**
 * One instance per NotificationsFrequencyComponent instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationsFrequencyFeatureScope
