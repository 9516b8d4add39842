package mobi.garlavel.app.settings.di.annotations

import javax.inject.Qualifier

/**
 * Marks the bindings of the experiments side of app settings (facade, parser, storage, analytics,
 * logger), told apart from their features twins only by this qualifier.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Experiments
