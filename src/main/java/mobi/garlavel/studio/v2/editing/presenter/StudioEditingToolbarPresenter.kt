/*
 * Drives the editing toolbar from the crop and caption mode streams. Crop mode hides the whole
 * toolbar, and caption mode swaps the back button and title for the save and cancel labels. The
 * back button forwards each tap to the shared back interactions. All three subscriptions are
 * registered through addDisposable.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions

class StudioEditingToolbarPresenter @Inject constructor(
        private val studioCropViewModel: Lazy<StudioCropViewModel>,
        private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
        private val studioBackInteractions: StudioBackInteractions)
    : DefaultViewPresenter<StudioEditingToolbarPresenter.StudioEditingToolbarViewHolder>() {

    override fun StudioEditingToolbarViewHolder.attachInternal(args: Bundle) {
        addDisposable(ivBack.clicks()
                .subscribe { studioBackInteractions.back() })
        addDisposable(studioCropViewModel.get()
                .cropModeChanges
                .subscribe { isCropMode -> ViewUtils.setViewVisibility(toolbar, !isCropMode) })
        addDisposable(studioCaptionViewModel.get()
                .captionModeChanges
                .subscribe { isCaptionMode ->
                    ViewUtils.setViewsVisibility(isCaptionMode, tvSave, tvCancel)
                    ViewUtils.setViewsVisibility(!isCaptionMode, ivBack, tvTitle)
                })
    }

    override fun createViewHolder(view: View) = StudioEditingToolbarViewHolder(view)

    class StudioEditingToolbarViewHolder(view: View) : DisposableViewHolder {
        // The wrapped holder handles disposal and supplies the root view.
        private val viewHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)
        val toolbar: Toolbar by bindView(R.id.toolbar)
        val ivBack: ImageView by bindView(R.id.ivBack)
        val tvSave: TextView by bindView(R.id.tvSave)
        val tvCancel: TextView by bindView(R.id.tvCancel)
        val tvTitle: TextView by bindView(R.id.tvTitle)

        override fun dispose() {
            viewHolder.dispose()
        }

        override val view: View
            get() = viewHolder.view

    }

}
