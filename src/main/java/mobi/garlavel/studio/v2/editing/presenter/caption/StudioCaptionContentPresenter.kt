package mobi.garlavel.studio.v2.editing.presenter.caption

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption

/**
 * The caption part that depends on the content type. Content that shows the caption as plain
 * views needs none of the callbacks, so they do nothing by default.
 */
interface StudioCaptionContentPresenter : Presenter {

    fun caption(caption: StudioCaption) {}

    fun cancel() {}

    fun pause() {}

    fun resume() {}
}
