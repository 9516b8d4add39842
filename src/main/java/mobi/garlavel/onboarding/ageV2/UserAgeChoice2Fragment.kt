/*
 * Hosts the age picker screen. It inflates the layout, attaches the injected presenter once the
 * view exists and detaches it before the view is torn down, and logs an event whenever the screen
 * becomes visible.
 */
package mobi.garlavel.onboarding.ageV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class UserAgeChoice2Fragment : BaseFragment() {

    @Inject
    lateinit var userAgeChoice2Presenter: UserAgeChoice2Presenter

    @Inject
    lateinit var innerEventsTracker : InnerEventsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subnormal_age_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter binds to this view, so injection must have finished before this point.
        userAgeChoice2Presenter.attach(view)
    }

    override fun onAppearedChanged2(isVisibleToUser: Boolean) {
        super.onAppearedChanged2(isVisibleToUser)
        // This fires on every change to visible, so one session can log several views.
        if (isVisibleToUser) innerEventsTracker.trackAgeViewed()
    }

    override fun onDestroyView() {
        // Detach runs before super, so the presenter clears its adapter while the views still
        // exist.
        userAgeChoice2Presenter.detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.ageV2.UserAgePickerFragment.TAG"
    }
}
