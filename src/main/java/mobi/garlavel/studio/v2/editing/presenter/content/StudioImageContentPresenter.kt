/*
 * Shows an image being edited in the studio and prepares it for publishing. On attach it inflates
 * the image layout into the holder's view stub. It then loads the content URI into a
 * SlicedDrawable, applying any saved crop, and stores it in the shared source view model. The
 * image view draws whatever that view model emits. onProcess takes the current source and passes
 * its drawable, crop and caption to the editing interactions on the io scheduler.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubContentHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubContentHolder
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.rx.media.fetchImageSlicedBitmapFromStorage

class StudioImageContentPresenter @Inject constructor(
	private val context: Context,
	private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
	private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
	private val studioCropViewModel: Lazy<StudioCropViewModel>,
	private val studioEditingInteractions: StudioEditingInteractions,
	private val studioBackInteractions: StudioBackInteractions,
	private val studioErrorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioImageContentPresenter.StudioImageContentViewHolder>(),
	StudioMediaContentPresenter {

	/**
	 * The error consumer is bound to the fragment for as long as this presenter is attached, and
	 * detach releases it only after the view side is torn down.
	 */
	override fun attach(fragment: Fragment, view: View, args: Bundle) {
		studioErrorConsumer.attach(fragment)
		super.attach(view, args)
	}

	override fun detach() {
		super.detach()
		studioErrorConsumer.detach()
	}

	/**
	 * take(1) uses only the source that is current when publishing starts, so a later source
	 * change cannot start a second publish.
	 */
	override fun onProcess(
		content: StudioMediaContent,
		modifications: StudioContentModifications
	): Observable<StudioMediaContent> =
		getSourceViewModel().currentSourceChanges
			.take(1)
			.switchMap { source -> prepareForPublish(content, modifications, source) }

	private fun prepareForPublish(
		content: StudioMediaContent,
		modifications: StudioContentModifications,
		source: ImageSource
	): Observable<StudioMediaContent> =
		studioEditingInteractions.prepareImageForPublish(
			content,
			source.drawable,
			modifications.crop,
			modifications.caption,
			modifications.captionBitmap
		)
			.subscribeOn(Schedulers.io())

	/**
	 * Pause and resume do nothing here, because loading and clearing are driven by attach and
	 * detach.
	 */
	override fun onPause() {
	}

	override fun onResume() {
	}

	override fun createViewHolder(view: View): StudioImageContentViewHolder {
		return StudioImageContentViewHolder(view).apply {
			// The stub is inflated while the holder is being created, so ivImageContent can
			// resolve its view when attachInternal first uses it.
			vsContent.run {
				layoutResource = R.layout.studio_image_editing
				inflate()
			}
		}
	}

	override fun StudioImageContentViewHolder.attachInternal(args: Bundle) {
	    val holder = this
		// The `as` cast throws if the bundle has no content under this key or holds another type.
		val content = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent
		bindSource(holder, content.uri)
	}

	override fun StudioImageContentViewHolder.detachInternal() {
	    val holder = this
		// The ready flag is cleared so that nothing treats the content as ready while no view is
		// attached.
		studioContentStateViewModel.get().setContentReady(false)
	}

	private fun bindSource(holder: StudioImageContentViewHolder, uri: Uri) {
		// The subscription comes first, so the view shows the source stored by loadImage as well
		// as any later source.
		addDisposable(
			getSourceViewModel().currentSourceChanges.subscribe(
				{ source -> bindImage(holder, source) },
				{ error -> clearImage(holder, error) }
			)
		)
		// A source already held, for example after the view is re-attached, is reused rather than
		// loaded again from storage, and only the ready flag is set.
		if (getSourceViewModel().currentSource == null) {
			loadImage(uri)
		} else {
			getContentStateViewModel().setContentReady(true)
		}
	}

	private fun loadImage(uri: Uri) {
		addDisposable(
			fetchImageSlicedBitmapFromStorage(context, uri)
				.map {
					val slicedDrawable = SlicedDrawable(it)
					// A saved crop is applied before the source is published, so a reload shows
					// the image as it was cropped, and a null crop leaves the whole bitmap.
					getCropViewModel().crop?.reverseCropRect?.run(slicedDrawable::setCrop)
					slicedDrawable
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						getSourceViewModel().setCurrentSource(ImageSource(it))
						getContentStateViewModel().setContentReady(true)
					},
					{
						// A failed read reports a file error and leaves the editor, because there
						// is no image to edit.
						studioErrorConsumer.accept(StudioException(context.getString(R.string.studio_file_error)))
						studioBackInteractions.back()
					}
				)
		)
	}

	private fun bindImage(holder: StudioImageContentViewHolder, source: ImageSource) {
		with(holder) {
			ivImageContent.setImageDrawable(source.drawable)
		}
	}

	private fun clearImage(holder: StudioImageContentViewHolder, error: Throwable) {
		// On a stream error the view drops its drawable instead of keeping the last one.
		with(holder) {
			ivImageContent.setImageDrawable(null)
		}
	}

	private fun getSourceViewModel(): StudioSourceViewModel<ImageSource> = studioSourceViewModel.get()

	private fun getContentStateViewModel(): StudioContentStateViewModel =
		studioContentStateViewModel.get()

	private fun getCropViewModel(): StudioCropViewModel = studioCropViewModel.get()

	/**
	 * Binds the image view inside the inflated stub, and dispose removes the drawable from it so
	 * the view no longer holds it.
	 */
	class StudioImageContentViewHolder(
		view: View
	) : DisposableViewStubContentHolder by DefaultDisposableViewStubContentHolder(view) {

		val ivImageContent by bindView<ImageView>(R.id.ivImageContent)

		override fun dispose() {
			ivImageContent.setImageDrawable(null)
		}
	}
}
