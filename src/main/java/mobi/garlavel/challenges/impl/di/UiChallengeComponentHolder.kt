/*
 * Builds and hands out UiChallengeComponent for challenge fragments through a
 * UiComponentHolderDelegate. The delegate's lambda picks the activity's
 * ActivityChallengeDependencies from the UI providers, gets the shared ChallengesComponent from
 * ChallengesComponentHolder and creates the subcomponent through its factory. The get overloads
 * gather the providers and the fragment's InstanceKeeper, StateKeeper and keeper name and pass
 * them to the delegate.
 */
package mobi.garlavel.challenges.impl.di

import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.stateKeeper
import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies
import mobi.garlavel.common.di.DefaultKeeperFactory
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.common.di.UiComponentHolder
import mobi.garlavel.common.di.UiComponentHolderDelegate
import mobi.garlavel.common.di.UiFeaturesDependencyProvider

internal object UiChallengeComponentHolder : UiComponentHolder<UiChallengeComponent> {
    val delegate: UiComponentHolderDelegate<UiChallengeComponent> =
        UiComponentHolderDelegate { dependencyProvider: FeaturesDependencyProvider,
                                    uiDependenciesProvider: Array<UiFeaturesDependencyProvider?> ->
            // The activity's dependencies are the first ones of the activity challenge type
            val dependencies = uiDependenciesProvider.map { it?.uiFeatureDependencies }
                .firstOrNull { it is ActivityChallengeDependencies } as ActivityChallengeDependencies

            // The feature component is fetched first, so the UI component shares its FeatureScope
            // bindings. A new DefaultKeeperFactory is passed on each build.
            ChallengesComponentHolder.get(dependencyProvider)
                .uiComponentFactory.create(
                    dependencies,
                    DefaultKeeperFactory()
                )
        }

    override fun get(
        dependenciesProvider: FeaturesDependencyProvider,
        uiDependenciesProvider: Array<UiFeaturesDependencyProvider?>,
        instanceKeeper: InstanceKeeper,
        stateKeeper: StateKeeper,
        keeperName: String
    ): UiChallengeComponent {
        return delegate.get(
            dependenciesProvider,
            uiDependenciesProvider,
            instanceKeeper = instanceKeeper,
            stateKeeper = stateKeeper,
            keeperName = keeperName
        )
    }

    /**
     * Both providers are obtained by casting. The application must implement
     * FeaturesDependencyProvider, and the fragment must be attached to an activity that implements
     * UiFeaturesDependencyProvider, or the call throws. The fragment's own InstanceKeeper and
     * StateKeeper travel with keeperName.
     */
    fun get(
        fragment: Fragment,
        keeperName: String = "DEFAULT_KEEPER_NAME"
    ): UiChallengeComponent = get(
        fragment.requireContext().applicationContext as FeaturesDependencyProvider,
        arrayOf<UiFeaturesDependencyProvider?>(fragment.activity as UiFeaturesDependencyProvider),
        fragment.instanceKeeper(),
        fragment.stateKeeper(),
        keeperName
    )

    override fun clear() {
        delegate.clear()
    }
}
