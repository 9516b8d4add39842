/*
 * Feature-scoped Dagger component for challenges, built from ChallengesDependencies plus the
 * ChallengeMainModule and NetworkModule bindings. It exposes the repository and the prefs
 * provider, and a factory for UiChallengeComponent, the per-screen subcomponent that inherits
 * these FeatureScope bindings.
 */
package mobi.garlavel.challenges.impl.di

import dagger.Component
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.challenges.api.di.ChallengesDependencies
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository
import mobi.garlavel.common.di.FeatureComponent
import mobi.garlavel.common.di.FeatureScope

@FeatureScope
@Component(
    modules = [ChallengeMainModule::class, NetworkModule::class],
    dependencies = [ChallengesDependencies::class],
)
internal interface ChallengesComponent : FeatureComponent {

    val challengeRepository: ChallengeRepository

    val challengePrefsProvider: ChallengePrefsProvider

    /**
     * UI components created through this factory share this component's single repository
     * instance.
     */
    val uiComponentFactory: UiChallengeComponent.Factory

    @Component.Factory
    interface Factory {
        fun create(dependencies: ChallengesDependencies): ChallengesComponent
    }
}
