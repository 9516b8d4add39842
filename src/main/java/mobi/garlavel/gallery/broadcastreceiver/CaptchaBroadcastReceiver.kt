/*
 * Receives the broadcast that createIntent builds when an upload needs captcha verification. It
 * records the upload to repeat in the shared LastActionViewModel, then starts CaptchaActivity for
 * a result on the hosting fragment. onReceive reads back the same extra keys that createIntent
 * writes. The receiver is fragment-scoped and injected with that fragment.
 */
package mobi.garlavel.gallery.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity
import mobi.garlavel.common.viewmodel.GifUploadingAction
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.VideoUploadingAction
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType
import mobi.garlavel.rest.retrofit.RestErrorHelper

/**
 * Hears an upload service that the backend stopped for a captcha: remembers the upload as the
 * last action and opens the captcha; the gallery replays the upload when the captcha result
 * (request code 376) arrives.
 */
@FragmentScope
class CaptchaBroadcastReceiver @Inject constructor(
    private val fragment: Fragment,
    private val lastActionViewModel: LastActionViewModel
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Missing upload extras become an empty bundle, so the recorded action can still be built.
        val uploadExtras = intent.getBundleExtra(EXTRA_UPLOAD_EXTRAS) ?: Bundle()
        // Without a verification URL nothing is recorded and no captcha opens.
        val url = intent.getStringExtra(EXTRA_VERIFICATION_URL) ?: return
        // Only GIF is mapped explicitly; VIDEO, a null type or an extra of another class all fall
        // to the video action.
        lastActionViewModel.lastAction = when (intent.getSerializableExtra(EXTRA_UPLOAD_TYPE) as? UploadContentType) {
            UploadContentType.GIF -> GifUploadingAction(uploadExtras)
            else -> VideoUploadingAction(uploadExtras)
        }
        // The last action is stored even when the fragment is detached, but verification is
        // started only from an added fragment.
        if (fragment.isAdded) {
            RestErrorHelper.startVerificationForResult(fragment, CaptchaActivity::class.java, "intent.url", url, REQUEST_CODE_CAPTCHA)
        }
    }

    companion object {
        /**
         * The receiver must be registered for this action, which createIntent puts on every intent
         * it builds.
         */
        const val ACTION = "mobi.garlavel.gallery.broadcastreceiver.ACTION"
        private const val EXTRA_UPLOAD_EXTRAS = "upload.extras"
        private const val EXTRA_VERIFICATION_URL = "verification.url"
        private const val EXTRA_UPLOAD_TYPE = "upload.type"
        private const val REQUEST_CODE_CAPTCHA = 376

        @JvmStatic
        fun createIntent(uploadExtras: Bundle?, verificationUrl: String?, uploadContentType: UploadContentType): Intent =
            Intent(ACTION).apply {
                putExtra(EXTRA_UPLOAD_EXTRAS, uploadExtras)
                putExtra(EXTRA_VERIFICATION_URL, verificationUrl)
                putExtra(EXTRA_UPLOAD_TYPE, uploadContentType)
            }
    }
}
