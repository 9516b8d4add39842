/*
 * Offers a general share through Android's system chooser. It shares a file URI when a copied file
 * exists and plain text otherwise. A PendingIntent aimed at ContentSharedReceiver is attached, so
 * the chooser reports the picked target back along with the content id, feed and type.
 */
package mobi.garlavel.social.share.common

import android.app.PendingIntent
import android.content.Intent
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareContent
import mobi.garlavel.util.shareText

class IntentShareFragment : FileShareFragment<ShareContent>() {

    /**
     * Returns no network name because this share is not tied to one network.
     */
    override fun getNetworkName(): String? = null

    override fun startSharing() {
        // When copyResult is non-null, the copied file is shared with mimeType; otherwise only the
        // title and text go out.
        val shareContent = copyResult.let {
            if (it != null) {
                IntentUtils.shareUri(content.title, content.text, mimeType, it)
            } else {
                shareText(content.title, content.text)
            }
        }
        if (IntentUtils.isIntentAvailable(activity, shareContent)) {
            val intent = Intent(activity, ContentSharedReceiver::class.java)
            intent.putExtra("contentId", content.shareRefer?.contentId)
            intent.putExtra("feedName", content.shareRefer?.contentFeedSourceV2)
            intent.putExtra("type", content.type)
            // Request code 0 with FLAG_UPDATE_CURRENT means each share reuses the same
            // PendingIntent, and its extras are replaced with the latest content. FLAG_MUTABLE
            // lets the system add the chosen component to the callback intent.
            val callback = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            val chooser = Intent.createChooser(shareContent, getString(R.string.feed_action_share_work), callback.intentSender)

            IntentsMonitor.guardIntent(chooser)
            requireActivity().startActivity(chooser)
            // Success is shown once the chooser opens, before the user finishes sharing.
            showSuccess()
        } else {
            showDefaultError()
        }
    }
}
