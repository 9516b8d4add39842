/*
 * Draws the unsmile button from a page's flags. When the unsmile criterion says unsmiles are
 * unavailable, the button is removed with GONE; otherwise the button follows the abused, delayed
 * and unsmiled flags.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion

@GalleryScope
class UnsmileButtonBinder @Inject constructor(
    private val smileResourcesProvider: SmileResourcesProvider,
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion
) {

    fun bindUnsmileButton(
        viewsProvider: BottomPanelViewHolder,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean
    ) {
        // Without unsmiles the button is gone; abused or delayed content hides it with INVISIBLE,
        // as the comments button does.
        viewsProvider.unsmileButton().visibility = when {
            // The availability check comes first, so GONE wins over INVISIBLE. For example,
            // featured with the dislike experiment off gives GONE even for abused content.
            !galleryUnsmileCriterion.isUnsmileAvailable() -> View.GONE
            isAbused || isDelayed -> View.INVISIBLE
            else -> View.VISIBLE
        }
        val unsmileImage = viewsProvider.unsmileImage()
        // The selected state and the drawable both follow isUnsmiled, so they stay in step.
        unsmileImage.isSelected = isUnsmiled
        unsmileImage.setImageResource(
            if (isUnsmiled) smileResourcesProvider.unsmileActiveDrawableRes() else smileResourcesProvider.unsmileInactiveDrawableRes()
        )
    }

    fun initUnsmileButton(viewsProvider: BottomPanelViewHolder) {
        // Init only ever hides the button; it never sets VISIBLE, so the layout's own visibility
        // holds until bindUnsmileButton runs.
        if (!galleryUnsmileCriterion.isUnsmileAvailable()) {
            viewsProvider.unsmileButton().visibility = View.GONE
        }
        viewsProvider.unsmileImage().setImageResource(smileResourcesProvider.unsmileInactiveDrawableRes())
    }
}
