/*
 * Presenter for the transition element shown inside the feed. On attach it subscribes to throttled
 * clicks of the transition button. Each click tracks an event, builds a link intent from the
 * criterion's link and either starts it from the activity or shows a snackbar when nothing can
 * handle it. The subscription goes through addDisposable, and the view holder's dispose is
 * delegated to DefaultDisposableViewHolder.
 */
package mobi.garlavel.onboarding.ifunnyx.element

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button

import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController

import com.dmitriy.tarasov.android.intents.IntentUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.util.rx.widget.throttleClicks

class ElementGarlaVelXTransitionPresenter @Inject constructor(
    private val activity: Activity,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
    private val innerEventsTracker: InnerEventsTracker
) : DefaultViewPresenter<ElementGarlaVelXTransitionPresenter.ElementGarlaVelXTransitionViewHolder>() {

    override fun ElementGarlaVelXTransitionViewHolder.attachInternal(args: Bundle) {
        // args is not read, so callers may pass an empty Bundle.
        addDisposable(buttonTransition.throttleClicks().subscribe(::openDownloadLink))
    }

    override fun createViewHolder(view: View) = ElementGarlaVelXTransitionViewHolder(view)

    /**
     * The Unit parameter exists only so the method reference fits the click stream's subscriber.
     */
    private fun openDownloadLink(ignored: Unit) {
        innerEventsTracker.trackIeIfunnyxDownloadingTapped()
        val link = garlaVelXTransitionCriterion.link
        val intent = IntentUtils.openLink(link)
        IntentsMonitor.guardIntent(intent)
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // availability is checked first.
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent)
        } else {
            NoteController.snacks()
                .showNotification(activity, R.string.error_no_intent_handler)
        }
    }

    /**
     * Holds the element's button, found by id through bindView; view and dispose are forwarded to
     * the wrapped default holder.
     */
    class ElementGarlaVelXTransitionViewHolder(view: View) : DisposableViewHolder {

        private val defaultHolder = DefaultDisposableViewHolder(view)

        val buttonTransition by bindView<Button>(R.id.buttonTransition)

        override val view: View get() = defaultHolder.view

        override fun dispose() {
            defaultHolder.dispose()
        }
    }
}
