package mobi.garlavel.di.scope

import javax.inject.Scope

/**
 * One instance per FragmentComponent instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
