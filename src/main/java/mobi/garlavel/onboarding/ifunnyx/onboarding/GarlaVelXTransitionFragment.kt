/*
 * Fragment hosting the full-screen transition onboarding. garlaVelXTransitionPresenter is
 * field-injected and must be set before onViewCreated, which attaches it to the inflated layout.
 * Visibility changes are forwarded to it, and onDestroyView detaches it before the base teardown.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject

import mobi.garlavel.R

class GarlaVelXTransitionFragment : BaseFragment() {

    @Inject
    lateinit var garlaVelXTransitionPresenter: GarlaVelXTransitionPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ifunnyx_transition_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        garlaVelXTransitionPresenter.attach(view, Bundle())
    }

    override fun onAppearedChanged(visible: Boolean) {
        garlaVelXTransitionPresenter.onAppearedChanged(visible)
    }

    override fun onDestroyView() {
        garlaVelXTransitionPresenter.detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "GarlaVelXTransitionFragment"
    }
}
