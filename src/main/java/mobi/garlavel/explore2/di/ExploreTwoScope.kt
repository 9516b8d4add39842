package mobi.garlavel.explore2.di

import javax.inject.Scope

/**
 * One instance per explore component, shared by the explore screen and the fragments inside it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ExploreTwoScope
