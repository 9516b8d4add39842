/*
 * Binds the comments button: it is hidden for abused or delayed items and otherwise shows a
 * shortened comment count. A loading label set at init stays until the first bind.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class CommentsButtonBinder @Inject constructor() {

    fun bindCommentsButton(
        viewsProvider: BottomPanelViewHolder,
        isAbused: Boolean,
        isDelayed: Boolean,
        content: GarlaVel?
    ) {
        val isCommentsButtonHidden = isAbused || isDelayed
        // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring views
        // do not shift.
        viewsProvider.commentsButton().visibility =
            if (isCommentsButtonHidden) View.INVISIBLE else View.VISIBLE

        // With no content, or no counts on it, the counter shows the converted value of 0.
        val comments: Int = content?.num?.comments ?: 0
        viewsProvider.commentsCounter().text = GarlaVelUtils.numberShortyConvert(comments.toLong())
    }

    fun initCommentsButton(viewsProvider: BottomPanelViewHolder) {
        viewsProvider.commentsCounter().text = LABEL_LOADING
    }

    companion object {
        const val LABEL_LOADING = "…"
    }

}
