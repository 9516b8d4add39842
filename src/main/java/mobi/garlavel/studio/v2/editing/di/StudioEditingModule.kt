/*
 * Supplies the editing screen's view models, the presenters whose implementation depends on the
 * content type, and the five mode presenters under their qualifiers. Each view model method builds
 * a ViewModelProvider on the fragment and asks for a class, so its factory lambda runs only when
 * the fragment's store has no instance of that class yet. Presenter selection reads the mime type
 * from the fragment's arguments at injection time, so the arguments must be set before the
 * fragment is injected.
 */
package mobi.garlavel.studio.v2.editing.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioMutePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioPausePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioTrimPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioCaptionContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioGifCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioImageCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioVideoCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioGifContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioImageContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioMediaContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioVideoContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioCropContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioGifCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioImageCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioVideoCropPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * The editing screen's bindings. The view models live in the fragment's store (unscoped here,
 * ViewModelProvider returns the stored instance), so every presenter shares them. The presenters
 * that depend on the content type (picture, gif or video) are chosen from the edited content's
 * mime type; only the chosen one is built.
 */
@Module
class StudioEditingModule {

    /**
     * The caption, crop, trim, mute and pause view models use SavedProviderBaseFactory with the
     * fragment and a null second argument, and pass the lambda's argument to their constructors.
     */
    @Provides
    fun provideStudioCaptionViewModel(fragment: Fragment): StudioCaptionViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioCaptionViewModel(it) })
            .get(StudioCaptionViewModel::class.java)

    @Provides
    fun provideStudioCropViewModel(fragment: Fragment): StudioCropViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioCropViewModel(it) })
            .get(StudioCropViewModel::class.java)

    @Provides
    fun provideStudioTrimViewModel(fragment: Fragment): StudioTrimViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioTrimViewModel(it) })
            .get(StudioTrimViewModel::class.java)

    @Provides
    fun provideStudioMuteViewModel(fragment: Fragment): StudioMuteViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioMuteViewModel(it) })
            .get(StudioMuteViewModel::class.java)

    @Provides
    fun provideStudioPauseViewModel(fragment: Fragment): StudioPauseViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioPauseViewModel(it) })
            .get(StudioPauseViewModel::class.java)

    /**
     * Uses the plain factory and a constructor without arguments, unlike the five edit view models
     * above.
     */
    @Provides
    fun provideStudioContentStateViewModel(fragment: Fragment): StudioContentStateViewModel =
        ViewModelProvider(fragment, ViewModelHelper.ProviderBaseFactory { StudioContentStateViewModel() })
            .get(StudioContentStateViewModel::class.java)

    /**
     * All three source methods ask the store for StudioSourceViewModel::class, so within one
     * fragment they return the same instance, and only the static type argument differs.
     */
    @Provides
    fun provideImageSourceViewModel(fragment: Fragment): StudioSourceViewModel<ImageSource> = sourceViewModel(fragment)

    @Provides
    fun provideGifSourceViewModel(fragment: Fragment): StudioSourceViewModel<GifSource> = sourceViewModel(fragment)

    @Provides
    fun provideVideoSourceViewModel(fragment: Fragment): StudioSourceViewModel<VideoSource> = sourceViewModel(fragment)

    /**
     * Lazy defers construction, so only the presenter that the mime type selects is ever built.
     */
    @Provides
    fun provideStudioMediaContentPresenter(
        fragment: Fragment,
        imagePresenter: Lazy<StudioImageContentPresenter>,
        gifPresenter: Lazy<StudioGifContentPresenter>,
        videoPresenter: Lazy<StudioVideoContentPresenter>
    ): StudioMediaContentPresenter = when {
        // Gif is tested before video, and any type that matches neither test falls through to the
        // image presenter.
        MimeTypeUtils.isGif(mimeType(fragment)) -> gifPresenter.get()
        MimeTypeUtils.isVideo(mimeType(fragment)) -> videoPresenter.get()
        else -> imagePresenter.get()
    }

    /**
     * Uses the same gif, then video, then image selection as the media content presenter, applied
     * to the caption implementations.
     */
    @Provides
    fun provideStudioCaptionContentPresenter(
        fragment: Fragment,
        imagePresenter: Lazy<StudioImageCaptionPresenter>,
        gifPresenter: Lazy<StudioGifCaptionPresenter>,
        videoPresenter: Lazy<StudioVideoCaptionPresenter>
    ): StudioCaptionContentPresenter = when {
        MimeTypeUtils.isGif(mimeType(fragment)) -> gifPresenter.get()
        MimeTypeUtils.isVideo(mimeType(fragment)) -> videoPresenter.get()
        else -> imagePresenter.get()
    }

    /**
     * Uses the same gif, then video, then image selection, applied to the crop implementations.
     */
    @Provides
    fun provideStudioCropContentPresenter(
        fragment: Fragment,
        imagePresenter: Lazy<StudioImageCropPresenter>,
        gifPresenter: Lazy<StudioGifCropPresenter>,
        videoPresenter: Lazy<StudioVideoCropPresenter>
    ): StudioCropContentPresenter = when {
        MimeTypeUtils.isGif(mimeType(fragment)) -> gifPresenter.get()
        MimeTypeUtils.isVideo(mimeType(fragment)) -> videoPresenter.get()
        else -> imagePresenter.get()
    }

    /**
     * Each mode presenter is exposed under its qualifier as the shared type
     * StudioEditingModePresenter, which lets the fragment handle all five as one list.
     */
    @Provides
    @CropPresenter
    fun provideCropPresenter(presenter: StudioCropPresenter): StudioEditingModePresenter = presenter

    @Provides
    @CaptionPresenter
    fun provideCaptionPresenter(presenter: StudioCaptionPresenter): StudioEditingModePresenter = presenter

    @Provides
    @TrimPresenter
    fun provideTrimPresenter(presenter: StudioTrimPresenter): StudioEditingModePresenter = presenter

    @Provides
    @PausePresenter
    fun providePausePresenter(presenter: StudioPausePresenter): StudioEditingModePresenter = presenter

    @Provides
    @MutePresenter
    fun provideMutePresenter(presenter: StudioMutePresenter): StudioEditingModePresenter = presenter

    /**
     * Throws if the arguments are missing or the key does not hold a StudioMediaContent, which
     * makes injection fail.
     */
    private fun mimeType(fragment: Fragment): String =
        (fragment.requireArguments().get(StudioEditingFragment.MEDIA_CONTENT_KEY) as StudioMediaContent).mimeType

    /**
     * The store key comes from the raw class, so the cast only changes the static type argument,
     * and T is never checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> sourceViewModel(fragment: Fragment): StudioSourceViewModel<T> =
        ViewModelProvider(fragment, ViewModelHelper.ProviderBaseFactory { StudioSourceViewModel<T>() })
            .get(StudioSourceViewModel::class.java) as StudioSourceViewModel<T>
}
