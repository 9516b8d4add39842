package mobi.garlavel.inappupdate.di

import javax.inject.Qualifier

/**
 * The presenter of the app update popups: the force update popup or the in-app update one.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UpdatesPresenterQualifier
