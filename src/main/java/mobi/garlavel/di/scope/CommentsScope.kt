package mobi.garlavel.di.scope

import javax.inject.Scope

/**
 * One instance per CommentsComponent instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CommentsScope
