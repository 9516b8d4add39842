/*
 * Inflates the video caption layout into the caption stub when its holder is created, and adds no
 * subscriptions or caption handling of its own.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubCaptionHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubCaptionHolder

class StudioVideoCaptionPresenter @Inject constructor() :
        DefaultViewPresenter<DisposableViewStubCaptionHolder>(), StudioCaptionContentPresenter {

    /**
     * The default holder is used directly because nothing inside this layout is bound or updated
     * here.
     */
    override fun createViewHolder(view: View): DisposableViewStubCaptionHolder {
        return DefaultDisposableViewStubCaptionHolder(view).also {
            it.vsCaption.apply {
                setLayoutResource(R.layout.studio_video_caption)
                inflate()
            }
        }
    }
}
