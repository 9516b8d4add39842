package mobi.garlavel.studio.v2.onboarding.di

import javax.inject.Qualifier

/**
 * Marks the binding of the onboarding overlay presenter.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingPresenter
