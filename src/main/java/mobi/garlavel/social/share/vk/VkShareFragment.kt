/*
 * Builds a plain-text send intent carrying the content's title and text and pinned to the VK
 * package, then launches it or shows the default error when nothing can handle it.
 */
package mobi.garlavel.social.share.vk

import android.content.Intent
import android.text.TextUtils
import co.`milavia`.bricks.extras.os.IntentsMonitor
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.R
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent

class VkShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun startSharing() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // A null or empty title adds no subject extra.
        if (!TextUtils.isEmpty(content.title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.title)
        }
        intent.putExtra(Intent.EXTRA_TEXT, content.text)
        // Pinning the package skips the chooser, so without that app the check below fails.
        intent.setPackage("com.vkontakte.android")
        intent.type = "text/plain"
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            IntentsMonitor.guardIntent(intent)
            activity!!.startActivity(intent)
            showSuccess()
        } else {
            showDefaultError()
        }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_vkontakte)
}
