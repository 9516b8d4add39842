/*
 * Drives one gallery element through two steps. attach builds the view holder and draws the
 * in-memory step at once. It then subscribes to the action button and reads the stored step on an
 * IO thread, redrawing when that step arrives. A tap sends the confirmation request. On success
 * changeState records SENT, saves it and animates the redraw; on failure only the description
 * changes. The button, stored-step and request subscriptions share one CompositeDisposable that
 * detach clears. Callbacks that draw check the viewHolder field first.
 */
package mobi.garlavel.gallery_new.items.elements.verification.email

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.verification.email.EmailVerificationAnimations
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery_new.items.elements.verification.email.model.NewEmailVerificationStateRepository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Asks the user to confirm their email. The button sends the confirmation letter; after that the
 * element says where the letter went and offers to send it again. The step reached is stored, so
 * the element comes back in it.
 */
class NewElementsEmailVerificationViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val eventsTracker: InnerEventsTracker,
    private val stateRepository: NewEmailVerificationStateRepository,
    private val authSessionManager: AuthSessionManager,
    private val itemDecorator: ElementItemDecorator
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * StateMapper turns stored names back with valueOf, so renaming a constant breaks reading
     * names that are already stored.
     */
    enum class State {
        VERIFY,
        SENT
    }

    /**
     * Non-null only between attach and detach; every asynchronous path that draws checks it first.
     */
    private var viewHolder: EmailVerificationViewHolder? = null
    private val disposables = CompositeDisposable()
    /**
     * Starts as VERIFY and is overwritten by the stored step or by a successful send. It keeps its
     * value across a detach and a later attach of the same controller.
     */
    private var state = State.VERIFY

    override fun attach(view: View) {
        super.attach(view)
        val holder = EmailVerificationViewHolder(view)
        viewHolder = holder
        // Draws the current in-memory step right away, so the view is not blank while the stored
        // step loads.
        render(holder, state)
        // Each tap starts a new request; nothing blocks further taps while one is in flight.
        holder.actionClicks().subscribe { onActionClicked() }.addToDisposable(disposables)
        // The stored step is read off the main thread.
        Single.fromCallable { stateRepository.fetch() ?: State.VERIFY }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stored ->
                state = stored
                // A read error goes to the empty handler, so the step drawn at attach stays on
                // screen. A null from the repository falls back to VERIFY above.
                viewHolder?.let { render(it, stored) }
            }, {})
            .addToDisposable(disposables)
        itemDecorator.decorate(view)
    }

    override fun detach() {
        // clear, not dispose, so the same CompositeDisposable accepts new subscriptions on the
        // next attach. It also drops a pending send request and a pending stored-step read.
        disposables.clear()
        viewHolder?.unbind()
        viewHolder = null
        super.detach()
    }

    override fun getLayoutId() = R.layout.view_element_email_verification

    /**
     * Tracks a view every time the element becomes visible, so scrolling away and back reports it
     * again.
     */
    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            eventsTracker.trackElementVerifyEmailViewed()
        }
    }

    private fun onActionClicked() {
        // The tap is tracked before the request, so taps whose request fails are counted too.
        eventsTracker.trackElementVerifyEmailTapped()
        GarlaVelRestRequestRx.Account.confirmEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ changeState(State.SENT) }, {
                // The step is left as it was, so the button keeps its text and the next tap sends
                // again.
                viewHolder?.showError()
            })
            .addToDisposable(disposables)
    }

    private fun changeState(newState: State) {
        // The field changes before the save and the animation, so any render that follows already
        // sees the new step.
        state = newState
        // Fire-and-forget on the IO scheduler. It is not added to disposables, so detach does not
        // cancel it, and save errors are dropped.
        Completable.fromAction { stateRepository.save(newState) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        // Without a view only the field and the store change; the next attach draws the new step.
        val holder = viewHolder ?: return
        // The same views are passed as both the outgoing and the incoming set. render is given as
        // the callback, so the texts change when the animation invokes it, not at this call.
        EmailVerificationAnimations.animateStateTransition(
            holder.animatedViews(),
            holder.animatedViews()
        ) { render(holder, newState) }.start()
    }

    private fun render(holder: EmailVerificationViewHolder, state: State) {
        when (state) {
            State.VERIFY -> holder.show(
                context.getString(R.string.element_email_verification_title),
                context.getString(R.string.element_email_verification_description),
                context.getString(R.string.element_email_verification_send)
            )
            // The address is read from the current auth session at draw time; a missing email is
            // inserted as an empty string.
            State.SENT -> holder.show(
                context.getString(R.string.element_email_verification_sent_title),
                context.getString(
                    R.string.element_email_verification_sent_description,
                    authSessionManager.authSession.email.orEmpty()
                ),
                context.getString(R.string.element_email_verification_resend)
            )
        }
    }

    /**
     * Binds the three views by id, so the layout returned by getLayoutId must contain all of them.
     */
    private class EmailVerificationViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        private val title: TextView by bindView(R.id.emailVerificationTitle)
        private val description: TextView by bindView(R.id.emailVerificationDescription)
        private val action: Button by bindView(R.id.emailVerificationAction)

        fun actionClicks(): Observable<Unit> = action.clicks()

        fun animatedViews(): Array<View> = arrayOf(title, description, action)

        fun show(titleText: String, descriptionText: String, actionText: String) {
            title.text = titleText
            description.text = descriptionText
            action.text = actionText
        }

        fun showError() {
            // Replaces only the description; the next render writes the step's normal text back.
            description.setText(R.string.element_email_verification_error)
        }
    }
}
