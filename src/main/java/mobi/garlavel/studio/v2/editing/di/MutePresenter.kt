package mobi.garlavel.studio.v2.editing.di

import javax.inject.Qualifier

/**
 * Marks the binding of the sound switch presenter.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MutePresenter
