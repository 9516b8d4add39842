package mobi.garlavel.di.scope

import javax.inject.Scope

/**
 * One instance per ActivityComponent instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
