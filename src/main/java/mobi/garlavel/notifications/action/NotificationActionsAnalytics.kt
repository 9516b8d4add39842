/*
 * Tags a notification intent with the name of the tapped action, then turns that tag into a
 * lock-screen analytics event. putAction must run on the intent first. trackActionClicked reads
 * the tag, gets the push data carried by the same intent and reports a like, dislike or repub.
 */
package mobi.garlavel.notifications.action

import android.content.Intent
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.analytics.inner.InnerAnalytic
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationActionsAnalytics @Inject constructor(private val innerAnalytic: InnerAnalytic) {
    fun trackActionClicked(intent: Intent) {
        // Intents without a tag are ignored, so untagged taps report nothing.
        val actionName = intent.getStringExtra(ACTION_TAG) ?: return
        val data = innerAnalytic.innerAnalyticsHelper.getPushData(intent)

        if (data == null) {
            SoftAssert.fail("intent without notification params")
            return
        }

        when (actionName) {
            NotificationActions.LIKE.actionName -> innerAnalytic.innerEvents().trackSmiledOnLockScreen(data)
            NotificationActions.DISLIKE.actionName -> innerAnalytic.innerEvents().trackUnsmiledOnLockScreen(data)
            NotificationActions.REPUB.actionName -> innerAnalytic.innerEvents().trackRepubOnLockScreen(data)
            else -> Assert.fail("Unsupported action = \"$actionName\"")
        }

        // Removing the tag stops a later call on the same intent from tracking the click again.
        intent.removeExtra(ACTION_TAG)
    }

    fun putAction(intent: Intent, action: String) {
        intent.putExtra(ACTION_TAG, action)
    }

    companion object {
        private const val ACTION_TAG = "mobi.garlavel.notifications.action.NotificationActionsAnalytics.ACTION_TAG"
    }
}
