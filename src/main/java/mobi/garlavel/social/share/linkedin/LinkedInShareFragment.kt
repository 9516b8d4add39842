/*
 * Shares link content to LinkedIn by building a URI share intent from the inherited content, mime
 * type and copy result, pinned to the LinkedIn package.
 */
package mobi.garlavel.social.share.linkedin

import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent

class LinkedInShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun startSharing() {
        val content = content!!
        val linkedinIntent = IntentUtils.shareUri(content.title, content.text, mimeType, copyResult)
        linkedinIntent.setPackage("com.linkedin.android")
        // With no LinkedIn app installed, the package-pinned intent resolves to nothing, so the
        // error path runs instead of startActivity throwing.
        if (IntentUtils.isIntentAvailable(requireContext(), linkedinIntent)) {
            IntentsMonitor.guardIntent(linkedinIntent)
            requireActivity().startActivity(linkedinIntent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_net_linkedin)
}
