package mobi.garlavel.challenges.impl.di

import mobi.garlavel.challenges.api.di.ChallengesDependencies
import mobi.garlavel.common.di.ComponentHolder
import mobi.garlavel.common.di.ComponentHolderDelegate
import mobi.garlavel.common.di.FeaturesDependencyProvider

internal object ChallengesComponentHolder : ComponentHolder<ChallengesComponent> {
    /**
     * The cast throws ClassCastException if the application's featureDependencies is not a
     * ChallengesDependencies.
     */
    val delegate: ComponentHolderDelegate<ChallengesComponent> =
        ComponentHolderDelegate { dependencyProvider: FeaturesDependencyProvider ->
            val dependencies = dependencyProvider.getFeatureDependencies() as ChallengesDependencies

            // Dagger's generated factory needs only these dependencies.
            DaggerChallengesComponent.factory().create(dependencies)
        }

    override fun get(dependenciesProvider: FeaturesDependencyProvider): ChallengesComponent =
        delegate.get(dependenciesProvider)
}
