/*
 * Inflates the birth-year screen and hands its view to the injected presenter for as long as the
 * view exists. Each time the screen becomes visible, it reports an age-viewed analytics event. The
 * presenter is attached only after the view is created and detached before the view is torn down.
 */
package mobi.garlavel.onboarding.age

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class UserAgeChoiceFragment : BaseFragment() {

    companion object {
        const val TAG = "mobi.garlavel.onboarding.age.UserAgeChoiceFragment.TAG"
    }

    @Inject
    lateinit var userAgeChoicePresenter: UserAgeChoicePresenter

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after super.onViewCreated means the presenter gets a fully created view to
        // bind its widgets and subscriptions to.
        userAgeChoicePresenter.attach(view)
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter drop its subscriptions while the
        // view is still in place.
        userAgeChoicePresenter.detach()
        super.onDestroyView()
    }

    override fun onAppearedChanged2(fragmentAppeared: Boolean) {
        super.onAppearedChanged2(fragmentAppeared)
        // The event is tracked only when the screen appears, not when it is hidden.
        if (fragmentAppeared) {
            innerEventsTracker.trackAgeViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_age_choice, container, false)
    }
}
