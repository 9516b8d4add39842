/*
 * Hosts the new-user classifier screen. It inflates the layout, hands the view to the injected
 * presenter once the view is created, and detaches the presenter before the view is destroyed, so
 * the presenter's subscriptions live only as long as the view. A view event is tracked each time
 * the fragment becomes visible.
 */
package mobi.garlavel.onboarding.classifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class UserClassifierFragment : BaseFragment() {

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var userClassifierPresenter: UserClassifierPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_classifier, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userClassifierPresenter.attach(view)
    }

    override fun onDestroyView() {
        // The presenter is detached before super so its subscriptions end while the view still
        // exists.
        userClassifierPresenter.detach()
        super.onDestroyView()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            innerEventsTracker.trackIsNewViewed()
        }
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG"
    }
}
