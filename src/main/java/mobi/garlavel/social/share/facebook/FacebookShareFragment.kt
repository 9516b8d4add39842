package mobi.garlavel.social.share.facebook

import android.content.Intent
import android.text.TextUtils
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent

/**
 * Shares to the Facebook app (com.facebook.katana): the copied file with the text when there is one,
 * the text (with the link) otherwise. Without the app installed the error is shown.
 */
class FacebookShareFragment : FileShareFragment<ShareLinkContent>() {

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
        intent.setPackage(APP_PACKAGE)
        if (IntentUtils.isIntentAvailable(requireContext(), intent)) {
            IntentsMonitor.guardIntent(intent)
            requireActivity().startActivity(intent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_facebook)

    private companion object {
        const val APP_PACKAGE = "com.facebook.katana"
    }
}
