/*
 * Presents the header's "more" button and opens a share sheet for one content item when it is
 * tapped. When the vertical barrel feed is enabled, attach returns at once: the layout stays
 * unchanged, args is not read and no click subscription is made. Otherwise SharingPopupCriterion
 * decides whether the button is shown or hidden. The ViewHolder rewires the subscribe tap zone's
 * start constraint to match that choice. The click subscription is passed to addDisposable.
 */
package mobi.garlavel.gallery_new.items.controllers.header

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController

class NewHeaderActionsPresenter @Inject constructor(
        private val sharingPopupCriterion: SharingPopupCriterion,
        private val sharePopupViewController: ContentSharePopupViewController,
        private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : DefaultViewPresenter<NewHeaderActionsPresenter.ViewHolder>() {

    override fun ViewHolder.attachInternal(args: Bundle) {
        // Returning here also skips reading the content, so args may lack CONTENT_KEY in this
        // mode.
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) return
        if (sharingPopupCriterion.isSharingPopupWithButtons) {
            showActionsButton()
        } else {
            hideActionsButton()
        }
        // The args must carry an GarlaVel under CONTENT_KEY. If it is missing, the !! throws, and a
        // different Parcelable fails the cast.
        val content: GarlaVel = args.getParcelable<Parcelable>(CONTENT_KEY)!! as GarlaVel
        // Each click opens the sheet for the content that was read when attach ran.
        val disposable = ivMore.clicks()
                .subscribe {
                    sharePopupViewController.showAppDataSheetWithoutSocial(content)
                }
        addDisposable(disposable)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : DisposableViewHolder {
        /**
         * Supplies both view and dispose for this holder through delegation.
         */
        private val disposableHolder = DefaultDisposableViewHolder(view)

        val ivMore: ImageView by bindView(R.id.ivMore)
        private val container: ConstraintLayout by bindView(R.id.clHeaderContainer)

        /**
         * Hides ivMore and clears the tap zone's start constraint, so the zone is no longer
         * anchored on that side.
         */
        fun hideActionsButton() {
            ivMore.visibility = View.GONE
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)
            constraintSet.clear(R.id.subscribeButtonTapZone, ConstraintSet.START)
            constraintSet.applyTo(container)
        }

        /**
         * Anchors the tap zone's start to the end of reposterNick, applies the constraints and
         * only then shows ivMore.
         */
        fun showActionsButton() {
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)
            constraintSet.clear(R.id.subscribeButtonTapZone, ConstraintSet.START)
            constraintSet.connect(
                    R.id.subscribeButtonTapZone,
                    ConstraintSet.START,
                    R.id.reposterNick,
                    ConstraintSet.END
            )
            constraintSet.applyTo(container)
            ivMore.visibility = View.VISIBLE
        }

        override fun dispose() = disposableHolder.dispose()

        override val view: View get() = disposableHolder.view
    }

    companion object {
        /**
         * Prefixed with the full class path, so it is unlikely to clash with other keys in the
         * same Bundle.
         */
        const val CONTENT_KEY = "mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter.CONTENT_KEY"
    }
}
