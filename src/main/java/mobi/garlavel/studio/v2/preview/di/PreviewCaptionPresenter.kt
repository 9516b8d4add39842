package mobi.garlavel.studio.v2.preview.di

import javax.inject.Qualifier

/**
 * Marks the binding of the caption presenter of the preview screen.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewCaptionPresenter
