package mobi.garlavel.inappupdate.di

import javax.inject.Qualifier

/**
 * The presenter of the in-app update popup (an update offered by the store).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InAppUpdatesPresenterQualifier
