package mobi.garlavel.di.scope

import javax.inject.Scope

/**
 * One instance per NewGalleryComponent instance.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GalleryScope
