package mobi.garlavel.social.share.twitter

import android.content.Intent
import android.text.TextUtils
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareContent

/**
 * Shares to the Twitter app: the copied file with the text when there is one, the text (with the
 * link) otherwise.
 */
class TwitterShareFragment : FileShareFragment<ShareContent>() {

    override fun startSharing() {
        val intent = copyResult.let {
            if (it != null) {
                IntentUtils.shareUri(content.title, content.text, mimeType, it)
            } else {
                Intent(Intent.ACTION_SEND).apply {
                    if (!TextUtils.isEmpty(content.title)) {
                        putExtra(Intent.EXTRA_SUBJECT, content.title)
                    }
                    putExtra(Intent.EXTRA_TEXT, content.text)
                    type = "text/plain"
                }
            }
        }
        // With the package pinned, a missing Twitter app shows the error rather than another app.
        intent.setPackage(TWITTER_PACKAGE)
        if (IntentUtils.isIntentAvailable(requireContext(), intent)) {
            IntentsMonitor.guardIntent(intent)
            requireActivity().startActivity(intent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_twitter)

    private companion object {
        const val TWITTER_PACKAGE = "com.twitter.android"
    }
}
