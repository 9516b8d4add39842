/*
 * Shows a gallery element with a Lottie animation and a button that marks every unread item as
 * read. attach binds a view holder to the inflated view, starts the animation on it, subscribes to
 * button clicks and decorates the view. detach undoes these in turn: it clears the subscriptions,
 * destroys the animator and disposes the holder before the base detach. Taps are tracked and then
 * passed to the unreads manager, and each time the element turns visible a viewed event is
 * tracked. The layout chosen depends on whether the vertical feed is enabled.
 */
package mobi.garlavel.gallery_new.items.elements.explain.unreads

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

class NewElementExplainUnreadsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val unreadsManager: IUnreadsManager,
    private val elementItemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Built once per controller and reused on each attach. Only the animator is rebuilt for each
     * view.
     */
    private val lottieAnimation: LottieAnimation = LottieAnimation(R.raw.explain_unreads)
    /**
     * lateinit, so a detach before any attach throws when it reads the animator.
     */
    private lateinit var animator: LottieOverlayAnimator
    /**
     * Cleared rather than disposed on detach, so the same container can take new subscriptions on
     * the next attach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var viewHolder: UnreadsViewHolder? = null

    override fun attach(view: View) {
        super.attach(view)
        viewHolder = UnreadsViewHolder(view).also {
            animator = LottieOverlayAnimator(it.animationView)
            animator.startAnimation(lottieAnimation)
            it.button.clicks()
                .subscribe(this::onMarkAllAsReadClicked).addToDisposable(disposables)
        }
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        disposables.clear()
        animator.destroy()
        // The !! makes detach throw if no holder is bound.
        viewHolder!!.dispose()
        viewHolder = null
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) innerEventsTracker.trackIEMarkAllAsReadViewed()
    }

    override fun getLayoutId(): Int {
        return if (verticalFeedCriterion.isVerticalFeedEnabled) R.layout.view_element_explain_unreads_vertical
        else R.layout.view_element_explain_unreads
    }

    /**
     * The click's Unit value is ignored. The tap is tracked before all items are marked as read.
     */
    private fun onMarkAllAsReadClicked(unit: Unit) {
        innerEventsTracker.trackIEMarkAllAsReadTapped()
        unreadsManager.markAllAsRead()
    }

    /**
     * Exposes the animation view and the button through property delegates bound by id, and hands
     * disposal to DefaultDisposableViewHolder.
     */
    private class UnreadsViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val animationView: LottieAnimationView by bindView(R.id.elementExplainUnreadsAnimation)
        val button: Button by bindView(R.id.elementExplainUnreadsButton)
    }
}
