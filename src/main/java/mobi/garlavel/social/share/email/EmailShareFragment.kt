package mobi.garlavel.social.share.email

import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.ShareContent
import mobi.garlavel.social.share.ShareFragment

/**
 * Shares by e-mail: a new message with the title as subject and the text (with the link) as body,
 * in whatever mail app the user picks.
 */
class EmailShareFragment : ShareFragment<ShareContent>() {

    override fun startSharing() {
        val intent = IntentUtils.sendEmail("", content.title, content.text)
        if (IntentUtils.isIntentAvailable(requireContext(), intent)) {
            IntentsMonitor.guardIntent(intent)
            requireActivity().startActivity(intent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_email)
}
