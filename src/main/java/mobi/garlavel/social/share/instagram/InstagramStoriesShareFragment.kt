/*
 * Shares an image to Instagram Stories. It sends the ADD_TO_STORY action with the copied file URI
 * and its mimeType as data, and adds the content URL when there is one. If no installed app
 * handles the action, the default error is shown instead.
 */
package mobi.garlavel.social.share.instagram

import android.content.Intent
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareImageContent

class InstagramStoriesShareFragment : FileShareFragment<ShareImageContent>() {

    override fun getNetworkName(): String = getString(R.string.social_net_instagram_stories)

    override fun startSharing() {
        val intent = Intent(SHARE_ADD_TO_STORY)
        intent.putExtra("source_application", "YOUR_SOURCE_APPLICATION_ID")
        intent.setDataAndType(copyResult, mimeType)
        // Assigning flags replaces any earlier ones with only the read grant. Without this grant,
        // the receiving app cannot open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The content URL is optional, so the extra is added only when data is non-null.
        val data = content?.data
        if (data != null) {
            intent.putExtra(CONTENT_URL, data)
        }
        // Checking availability first avoids an ActivityNotFoundException when no app handles the
        // action.
        if (IntentUtils.isIntentAvailable(requireContext(), intent)) {
            IntentsMonitor.guardIntent(intent)
            requireActivity().startActivity(intent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    companion object {
        private const val SHARE_ADD_TO_STORY = "com.instagram.share.ADD_TO_STORY"
        private const val CONTENT_URL = "content_url"
    }
}
