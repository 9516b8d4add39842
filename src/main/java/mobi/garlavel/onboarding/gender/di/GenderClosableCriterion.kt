package mobi.garlavel.onboarding.gender.di

import javax.inject.Qualifier

/**
 * Marks the flag that allows closing the gender choice without answering.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GenderClosableCriterion
