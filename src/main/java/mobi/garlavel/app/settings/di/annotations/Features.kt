package mobi.garlavel.app.settings.di.annotations

import javax.inject.Qualifier

/**
 * Marks the bindings of the features side of app settings (facade, parser, storage, analytics,
 * logger), told apart from their experiments twins only by this qualifier.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Features
