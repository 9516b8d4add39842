/*
 * Hosts the terms-of-service onboarding screen: it inflates the layout, attaches the presenter to
 * the created view and detaches it before the view is destroyed, so the presenter's view fields
 * and tap subscription don't outlive the view.
 */
package mobi.garlavel.onboarding.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class TermsOfServiceOnboardingFragment : BaseFragment() {

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var termsOfServiceOnboardingPresenter: TermsOfServiceOnboardingPresenter

    override fun onAppearedChanged2(appeared: Boolean) {
        super.onAppearedChanged2(appeared)
        // Fires on every appearance, not just the first.
        if (appeared) innerEventsTracker.trackTermsOfServiceViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh empty bundle is passed, so saved instance state never reaches the presenter.
        termsOfServiceOnboardingPresenter.attach(view, Bundle())
    }

    override fun onDestroyView() {
        termsOfServiceOnboardingPresenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_terms_of_service_onboarding, container, false)
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.terms.TermsOfUseOnboardingFragment.TAG"
    }
}
