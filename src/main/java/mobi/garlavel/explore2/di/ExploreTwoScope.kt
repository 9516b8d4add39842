package mobi.garlavel.explore2.di

import javax.inject.Scope

/**
 * One instance per explore component. Each explore two fragment has its own component; the screen
 * shares its search through the view model that ExploreTwoFragment holds.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ExploreTwoScope
