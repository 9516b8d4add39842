/*
 * Shows the current image source in the caption view stub whenever caption mode turns on. The
 * stub's layout is inflated when the holder is created. Attaching subscribes to caption mode
 * changes, and each switch to true takes one value from the source view model's changes and sets
 * that value's drawable on the image view. This presenter overrides none of cancel, caption, pause
 * or resume.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import co.`milavia`.bricks.views.UpscaleImageView
import dagger.Lazy
import io.reactivex.ObservableSource
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubCaptionHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubCaptionHolder
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel

class StudioImageCaptionPresenter @Inject constructor(
        private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
        private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
) : DefaultViewPresenter<StudioImageCaptionPresenter.StudioImageCaptionViewHolder>(), StudioCaptionContentPresenter {

    private fun getCaptionViewModel(): StudioCaptionViewModel {
        return studioCaptionViewModel.get()
    }

    private fun getSourceViewModel(): StudioSourceViewModel<ImageSource> {
        return studioSourceViewModel.get()
    }

    public override fun createViewHolder(view: View): StudioImageCaptionViewHolder {
        return StudioImageCaptionViewHolder(view).also {
            it.vsCaption.apply {
                setLayoutResource(R.layout.studio_image_caption)
                inflate()
            }
        }
    }

    public override fun StudioImageCaptionViewHolder.attachInternal(args: Bundle) {
        bindCaptionMode(this)
    }

    /**
     * Repeated modes are dropped, so only a false-to-true switch reloads the image. switchMap
     * discards a wait that is still pending from an earlier switch.
     */
    private fun bindCaptionMode(holder: StudioImageCaptionViewHolder) {
        addDisposable(getCaptionViewModel()
                .captionModeChanges
                .distinctUntilChanged()
                .filter(this::isTrue)
                .switchMap(this::takeSourceChange)
                .subscribe { showImage(holder, it) }
        )
    }

    private fun isTrue(captionMode: Boolean): Boolean {
        return captionMode
    }

    /**
     * The mode argument is unused. Because of take(1), the image is set once per switch into
     * caption mode rather than on every later source change.
     */
    private fun takeSourceChange(captionMode: Boolean): ObservableSource<ImageSource> {
        return getSourceViewModel()
                .currentSourceChanges
                .take(1)
    }

    private fun showImage(holder: StudioImageCaptionViewHolder, source: ImageSource) {
        // Sets the source's own drawable object, with no crop applied here.
        holder.ivImageCaption.setImageDrawable(source.drawable)
    }

    /**
     * Delegates view, stub and disposal to a default holder, and binds an UpscaleImageView lazily.
     */
    class StudioImageCaptionViewHolder(view: View) : DisposableViewStubCaptionHolder {
        private val holder = DefaultDisposableViewStubCaptionHolder(view)
        private val ivImageCaptionLazy = bindView<UpscaleImageView>(R.id.ivImageCaption)

        val ivImageCaption: UpscaleImageView
            get() = ivImageCaptionLazy.value

        override val view: View
            get() = holder.view

        override val vsCaption: ViewStub
            get() = holder.vsCaption

        override fun dispose() {
            holder.dispose()
        }
    }
}
