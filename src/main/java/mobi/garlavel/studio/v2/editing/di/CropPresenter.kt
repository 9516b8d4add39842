package mobi.garlavel.studio.v2.editing.di

import javax.inject.Qualifier

/**
 * Marks the binding of the crop editing presenter of the content type.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CropPresenter
