package mobi.garlavel.studio.v2.editing.presenter.crop

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop

/**
 * The crop part that depends on the content type: it shows the content in the crop view and
 * rebuilds the source when a crop is made or cancelled.
 */
interface StudioCropContentPresenter : Presenter {

    fun crop(crop: StudioCrop)

    fun cancel()

    fun pause()

    fun resume()
}
