package mobi.garlavel.gallery_new.bottom.binders

import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ab.AnonSmilesCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion
import mobi.garlavel.gallery_new.fullscreen.LikeBoostingCriterion
import mobi.garlavel.gallery_new.fullscreen.SmilesProvider.getAndUpdateFakeSmiles
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class SmileButtonBinder @Inject constructor(
    private val smileResourcesProvider: SmileResourcesProvider,
    private val countingDislikesCriterion: CountingDislikesCriterion,
    private val anonSmilesCriterion: AnonSmilesCriterion,
    private val showSmilesByDefaultCriterion: ShowSmilesByDefaultCriterion,
    private val likeBoostingCriterion: LikeBoostingCriterion
) {

    fun bindSmileButton(
        viewsProvider: BottomPanelViewHolder,
        isSmiled: Boolean,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean,
        content: GarlaVel?
    ) {
        // Abused or delayed content hides the button with INVISIBLE, as the comments button does.
        viewsProvider.smileButton().visibility = if (isAbused || isDelayed) View.INVISIBLE else View.VISIBLE

        val smileImage = viewsProvider.smileImage()
        smileImage.isSelected = isSmiled
        smileImage.setImageResource(
            if (isSmiled) smileResourcesProvider.smileActiveDrawableRes() else smileResourcesProvider.smileInactiveDrawableRes()
        )

        val smileCounter = viewsProvider.smileCounter()
        val textColorRes = if (isSmiled) {
            smileResourcesProvider.smileActiveTextColor()
        } else {
            smileResourcesProvider.smileInactiveTextColor()
        }
        smileCounter.setTextColor(ContextCompat.getColor(smileCounter.context, textColorRes))
        // The count stays hidden until the user has reacted, unless shown by default.
        smileCounter.text = if (isSmiled || isUnsmiled || showSmilesByDefaultCriterion.getShowSmilesByDefault()) {
            GarlaVelUtils.numberShortyConvert(countSmiles(content))
        } else {
            CommentsButtonBinder.LABEL_LOADING
        }
    }

    fun initSmileButton(viewsProvider: BottomPanelViewHolder) {
        viewsProvider.smileImage().setImageResource(smileResourcesProvider.smileInactiveDrawableRes())
        // An ellipsis placeholder stays until bindSmileButton writes the real count.
        viewsProvider.smileCounter().text = CommentsButtonBinder.LABEL_LOADING
    }

    /**
     * Null content shows 0. With like boosting on, the boosted count is shown instead.
     */
    private fun countSmiles(content: GarlaVel?): Int {
        if (content == null) {
            return 0
        }
        val smiles = GarlaVelUtils.calculateContentSmiles(
            content,
            countingDislikesCriterion.isCountingDislikesEnabled(),
            anonSmilesCriterion.isAnonSmilesEnabled
        )
        return if (likeBoostingCriterion.isEnabled()) content.getAndUpdateFakeSmiles(smiles) else smiles
    }
}
