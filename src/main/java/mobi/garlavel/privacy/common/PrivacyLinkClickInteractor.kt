/*
 * Handles taps from the privacy dialogs and sends each one to analytics, the GDPR view model, the
 * legal-info interactor or an external link. Web links all go through onLinkClicked, which parses
 * the URL and opens it in a custom tab on the held activity. Fixed URLs and URLs read from
 * resources both reuse it.
 */
package mobi.garlavel.privacy.common

import android.app.Activity
import android.net.Uri
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.extras.utils.UriUtils
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.privacy.gdpr.IabGdprViewModel

@FragmentScope
class PrivacyLinkClickInteractor @Inject constructor(
    private val activity: Activity,
    private val analyticsTracker: PrivacyAnalyticsTracker,
    private val viewModel: IabGdprViewModel,
    private val legalInfoInteractor: LegalInfoInteractor
) {

    fun onCustomizeClicked() {
        analyticsTracker.trackGDPRCustomizeTapped()
        // Counts the tap in analytics first, then calls moveTo(1) on the shared GDPR view model.
        viewModel.moveTo(1)
    }

    fun onLinkClicked(url: String) {
        UriUtils.openInCustomTab(Uri.parse(url), activity)
    }

    fun onSupportMailClicked() {
        // Builds an email intent to the support address from resources with two empty text
        // arguments, and passes it to IntentsMonitor.guardIntent before starting it.
        activity.startActivity(
            IntentUtils.sendEmail(activity.getString(R.string.support_garlavel_email), "", "")
                .also(IntentsMonitor::guardIntent)
        )
    }

    fun onCcpaOptOutPrivacyClicked() {
        onLinkClicked("https://www.iabprivacy.com/optout.html")
    }

    fun onCcpaPrivacyClicked() {
        onLinkClicked(activity.getString(R.string.ccpa_privacy_path))
    }

    fun onNonTcfVendorsClicked() {
        onLinkClicked(activity.getString(R.string.privacy_gdpr_vendors_non_tcf_link))
    }

    fun onPrivacyClicked() {
        legalInfoInteractor.showPrivacy()
    }

    fun onVendorsClicked() {
        onLinkClicked(activity.getString(R.string.privacy_gdpr_vendors_link))
    }
}
