/*
 * Records which app a piece of content was shared to, after app initialization has finished. It
 * reads the chosen component, feed name, content id and optional type from the broadcast, injects
 * the receiver on first use, and passes the target package to the inner events tracker.
 */
package mobi.garlavel.app.controllers

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.Injector
import mobi.garlavel.social.share.common.ContentSharedReceiver

class ContentSharedController(private val receiver: ContentSharedReceiver) :
        BroadcastReceiverAppInitAwaitController() {

    /**
     * Lazy, so the tracker is fetched from the receiver only after the injection below has filled
     * it in.
     */
    private val innerEventsTrackerLazy = lazy { receiver.innerEventsTracker.get() }
    private var injected = false

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)

        // If the chosen component, feed name or content id is missing, the broadcast is dropped
        // silently. Type is optional and may be null.
        val componentName =
                intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        val feedName = intent.getStringExtra(FEED_NAME) ?: return
        val contentId = intent.getStringExtra(CONTENT_ID) ?: return
        val type = intent.getStringExtra(TYPE)

        // Injection runs at most once per controller instance.
        if (!injected) {
            injected = true
            Injector.getAppComponent().inject(receiver)
        }

        val tracker = getInnerEventsTracker()
        tracker.trackContentShare(
                feedName,
                contentId,
                null,
                componentName.packageName,
                null,
                null,
                null,
                type
        )
    }

    companion object {
        /**
         * Extra keys that the share intent must carry for tracking to happen.
         */
        const val CONTENT_ID = "contentId"
        const val FEED_NAME = "feedName"
        const val TYPE = "type"
    }

    private fun getInnerEventsTracker(): InnerEventsTracker = innerEventsTrackerLazy.value
}
