/*
 * Dagger subcomponent for the challenge screens, created through the factory that
 * ChallengesComponent exposes. Its factory binds the activity's ActivityChallengeDependencies and
 * a KeeperFactory as instances, and ChallengesModule's providers read from these. ChallengesModule
 * and NavigationModule add the UI-scoped bindings. The inject methods fill the fields of the three
 * fragments.
 */
package mobi.garlavel.challenges.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies
import mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment
import mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment
import mobi.garlavel.challenges.impl.popup.PopupChallengeFragment
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.common.di.UiFeatureComponent
import mobi.garlavel.common.di.UiFeatureScope

@UiFeatureScope
@Subcomponent(
    modules = [ChallengesModule::class, NavigationModule::class]
)
internal interface UiChallengeComponent : UiFeatureComponent {

    fun inject(fragment: ChallengeFragment)

    fun inject(fragment: PopupChallengeFragment)

    fun inject(fragment: PastWinnersFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance dependencies: ActivityChallengeDependencies,
            @BindsInstance keeperFactory: KeeperFactory
        ): UiChallengeComponent
    }
}
