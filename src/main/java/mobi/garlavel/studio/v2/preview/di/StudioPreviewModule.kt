/*
 * Supplies the preview screen's presenters: the main one, picked by content type, and the caption
 * one under its qualifier.
 */
package mobi.garlavel.studio.v2.preview.di

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment
import mobi.garlavel.studio.v2.preview.presenter.StudioCaptionPreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioGifPreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioImagePreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter

/**
 * The preview presenter is chosen from the previewed content's mime type: gifs play, everything
 * else shows as a picture. Only the chosen one is built.
 */
@Module
class StudioPreviewModule {

    @Provides
    fun provideStudioPreviewPresenter(
        fragment: Fragment,
        imagePresenter: Lazy<StudioImagePreviewPresenter>,
        gifPresenter: Lazy<StudioGifPreviewPresenter>
    ): StudioPreviewPresenter {
        // The fragment's arguments must hold the content under MEDIA_CONTENT_FOR_PREVIEW_KEY.
        // requireArguments throws when there are no arguments, and the cast throws when the entry
        // is missing or of another type.
        val content = fragment.requireArguments().get(StudioPreviewFragment.MEDIA_CONTENT_FOR_PREVIEW_KEY) as StudioMediaContent
        // A content whose mime type MimeTypeUtils.isGif accepts gets the gif presenter.
        return if (MimeTypeUtils.isGif(content.mimeType)) gifPresenter.get() else imagePresenter.get()
    }

    /**
     * Binds the caption presenter as a plain Presenter, so injection sites get it only by asking
     * for the qualified type.
     */
    @Provides
    @PreviewCaptionPresenter
    fun providePreviewCaptionPresenter(presenter: StudioCaptionPreviewPresenter): Presenter = presenter
}
