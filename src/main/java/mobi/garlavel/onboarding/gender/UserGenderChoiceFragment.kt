/*
 * Inflates the gender-choice layout and hands the created view to the injected
 * UserGenderChoicePresenter in onViewCreated. It detaches that presenter in onDestroyView, before
 * the base teardown runs. It also reports a gender-viewed event when the fragment becomes visible.
 */
package mobi.garlavel.onboarding.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.onboarding.gender.presenter.UserGenderChoicePresenter

class UserGenderChoiceFragment : BaseFragment() {

    @Inject
    lateinit var userGenderChoicePresenter: UserGenderChoicePresenter
    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userGenderChoicePresenter.attach(view)
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, so it lets go of the view while
        // the base fragment still holds it.
        userGenderChoicePresenter.detach()
        super.onDestroyView()
    }

    override fun onAppearedChanged2(visible: Boolean) {
        super.onAppearedChanged2(visible)
        // This counts a view each time the callback reports visible as true, so returning to the
        // screen records it again.
        if (visible) {
            innerEventsTracker.trackGenderViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_gender_choice, container, false)
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.gender.UserGenderChoiceFragment.TAG"
    }
}
