/*
 * Hosts the Facebook onboarding login screen. It inflates the layout, attaches the injected
 * presenter to the created view and detaches it before the view is destroyed, so the presenter is
 * bound only while the view exists. Each time the fragment becomes visible, it records an
 * onboarding-viewed event.
 */
package mobi.garlavel.social.auth.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.ViewPresenter

class FacebookLoginFragment : BaseFragment() {

    companion object {
        const val TAG = "mobi.garlavel.social.auth.facebook" + "FacebookLoginFragment.TAG"
    }

    @Inject
    lateinit var facebookLoginPresenter: FacebookLoginPresenter

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onAppearedChanged2(isAppeared: Boolean) {
        super.onAppearedChanged2(isAppeared)
        if (isAppeared) {
            // Only the change to appeared is tracked; becoming hidden records nothing.
            innerEventsTracker.trackOnboardingViewed("login_with_facebook")
        }
    }

    override fun onDestroyView() {
        // Detach runs before super.onDestroyView, while the view still exists.
        facebookLoginPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facebookLoginPresenter.attach(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_facebook_onboarding_login, container, false)
    }
}
