/*
 * Shows an animated gallery element that invites the user to smile, using either a vertical or a
 * standard layout. On attach it binds the view, starts a Lottie overlay animation on the bound
 * animation view and decorates the item. On detach it destroys that animator and releases the
 * holder. A viewed event is tracked each time the item becomes visible. attach must run before
 * detach, because the animator is only set in attach.
 */
package mobi.garlavel.gallery_new.items.elements.smile

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

class NewElementAskToSmileViewController @Inject constructor(
    activity: FragmentActivity,
    newGalleryViewItemEventListener: NewGalleryViewItemEventListener,
    fragment: NewGalleryFragment,
    private val innerEventsTracker: InnerEventsTracker,
    smileResourcesProvider: SmileResourcesProvider,
    private val elementItemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion,
) : NewGalleryItemViewController(newGalleryViewItemEventListener, fragment, activity) {

    /**
     * Created once with the controller, so every attach starts this same animation object on a new
     * animator.
     */
    private val animation = LottieAnimation(smileResourcesProvider.askToSmileAnimationRes(), Int.MAX_VALUE)

    private lateinit var animator: LottieOverlayAnimator

    private var viewHolder: AskToSmileViewHolder? = null

    /**
     * The criterion is read on every call, and the same holder binds elementAskToSmileAnimation
     * from whichever layout is returned.
     */
    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) {
            R.layout.view_element_ask_to_smile_vertical
        } else {
            R.layout.view_element_ask_to_smile
        }
    }

    override fun attach(view: View) {
        super.attach(view)

        // Each attach makes a new holder and animator, replacing any left from a previous attach.
        viewHolder = AskToSmileViewHolder(view).also {
            animator = LottieOverlayAnimator(it.animationView).apply {
                startAnimation(animation)
            }
        }
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        // Throws if attach never ran, since animator is lateinit and viewHolder is asserted
        // non-null. Own resources are released before super.detach runs.
        animator.destroy()
        viewHolder!!.dispose()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(isAppeared: Boolean) {
        super.onAppearedChanged(isAppeared)
        // Only the switch to visible is tracked; becoming hidden is passed on to the base class
        // alone.
        if (isAppeared) {
            innerEventsTracker.trackIESmileViewed()
        }
    }

    /**
     * Forwards view and dispose to the default holder and adds a typed lookup of the animation
     * view.
     */
    private class AskToSmileViewHolder(itemView: View) : DisposableViewHolder {

        private val defaultViewHolder = DefaultDisposableViewHolder(itemView)

        val animationView: LottieAnimationView by bindView(R.id.elementAskToSmileAnimation)

        override val view: View
            get() = defaultViewHolder.view

        override fun dispose() {
            defaultViewHolder.dispose()
        }
    }
}
