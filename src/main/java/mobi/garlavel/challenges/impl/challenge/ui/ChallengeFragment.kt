package mobi.garlavel.challenges.impl.challenge.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import javax.inject.Inject
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.challenge.ui.controller.ChallengesController
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesViewDelegate
import mobi.garlavel.challenges.impl.di.UiChallengeComponent
import mobi.garlavel.challenges.impl.di.UiChallengeComponentHolder
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter
import mobi.garlavel.common.fragment.FragmentFullscreenDelegate
import mobi.garlavel.common.navigation.FragmentNavigator
import mobi.garlavel.common.navigation.NonAnimatedTransaction
import ru.terrakok.cicerone.NavigatorHolder

internal class ChallengeFragment : Fragment(R.layout.fragment_challenge), NonAnimatedTransaction, NavigatableFragment {

    @Inject
    lateinit var challengeRouter: ChallengeRouter

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var challengesController: ChallengesController

    @Inject
    lateinit var rewardedControllerProvider: ChallengesRewardedControllerProvider

    @Inject
    lateinit var challengesExternalNavigator: ChallengesExternalNavigator

    @Inject
    lateinit var rewardedResultProvider: ChallengesRewardedResultProvider

    private var challengeComponent: UiChallengeComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before setNavigator. Otherwise reading navigationHolder would
        // throw UninitializedPropertyAccessException.
        challengeComponent = UiChallengeComponentHolder.get(this, "challenges_keeper")
        challengeComponent?.inject(this)
        navigationHolder.setNavigator(FragmentNavigator(requireActivity(), R.id.fragmentFrame))
        super.onCreate(savedInstanceState)
    }

    /**
     * The controller is notified before the holder is cleared, while the component is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        challengesController.onFragmentDestroy()
        UiChallengeComponentHolder.clear()
        challengeComponent = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view delegate and its lifecycle come from viewLifecycleOwner. A recreated view gets
        // a new delegate, and it never outlives its view.
        challengesController.onViewCreated(
            delegate = ChallengesViewDelegate(
                rewardedResultProvider = rewardedResultProvider,
                fragmentManager = parentFragmentManager,
                activity = requireActivity(),
                root = view,
                lifecycleOwner = viewLifecycleOwner,
                rewardedControllerProvider = rewardedControllerProvider,
                router = challengeRouter,
                challengesExternalNavigator = challengesExternalNavigator
            ),
            lifecycle = viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
        // Fullscreen callbacks use the fragment lifecycle, not the view lifecycle, so they run on
        // its lifecycle events rather than the view's.
        FragmentFullscreenDelegate().attachFullscreenCallbacks(
            this,
            lifecycle.asEssentyLifecycle(),
            view,
            view.findViewById(R.id.toolbar)
        )
    }
}
