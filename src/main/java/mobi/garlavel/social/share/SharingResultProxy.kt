package mobi.garlavel.social.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.social.share.actions.ContentAction

/**
 * Carries a share through the share screen: it reads what to share from the launch intent and
 * ends the screen with the outcome. A success returns RESULT_OK with the action and the content,
 * which the caller's ShareController.onActivityResult tracks.
 */
@ActivityScope
class SharingResultProxy @Inject constructor(private val activity: Activity) {

    var shareItem: ContentAction? = null
        private set

    var shareContent: ShareContent? = null
        private set

    var shareData: Bundle? = null
        private set

    fun handleIntent(intent: Intent) {
        shareItem = intent.getSerializableExtra(INTENT_SHARE_TYPE) as? ContentAction
        shareContent = intent.getParcelableExtra(INTENT_SHARE_CONTENT)
        shareData = intent.getBundleExtra(INTENT_SHARE_DATA)
    }

    fun onShareSuccess() {
        val result = Intent()
            .putExtra(INTENT_SHARE_TYPE, shareItem)
            .putExtra(INTENT_SHARE_CONTENT, shareContent)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    fun onShareCancelled() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * The message is shown as a toast, because the share screen closes at once.
     */
    fun onShareError(message: String) {
        NoteController.toasts().showNotification(activity.applicationContext, message)
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    companion object {
        const val INTENT_SHARE_TYPE = "INTENT_SHARE_TYPE"
        const val INTENT_SHARE_CONTENT = "INTENT_SHARE_CONTENT"
        const val INTENT_SHARE_DATA = "INTENT_SHARE_DATA"
    }
}
