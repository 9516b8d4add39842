/*
 * Shares link content to Odnoklassniki as a plain-text send intent pinned to the ru.ok.android
 * package. It shows success when some activity can handle the intent and the default error
 * otherwise.
 */
package mobi.garlavel.social.share.odnoklassniki

import android.content.Intent
import android.text.TextUtils
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent

class OdnoklassnikiShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun startSharing() {
        val okIntent = Intent()
        okIntent.action = Intent.ACTION_SEND
        // The subject extra is added only for a non-empty title, while the text is always sent;
        // content must be non-null here or the !! throws.
        if (!TextUtils.isEmpty(content!!.title)) {
            okIntent.putExtra(Intent.EXTRA_SUBJECT, content!!.title)
        }
        okIntent.putExtra(Intent.EXTRA_TEXT, content!!.text)
        okIntent.setPackage("ru.ok.android")
        okIntent.type = "text/plain"
        if (IntentUtils.isIntentAvailable(activity, okIntent)) {
            IntentsMonitor.guardIntent(okIntent)
            activity!!.startActivity(okIntent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_odnoklassniki)
}
