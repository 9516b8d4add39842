/*
 * Builds a UI component through the factory from feature and UI dependency providers and caches it
 * behind a weak reference. Every get also stores the passed keepers in the component's keeper
 * factory under keeperName, and clear drops the cached reference.
 */
package mobi.garlavel.common.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import java.lang.ref.WeakReference

class UiComponentHolderDelegate<T : UiFeatureComponent>(
    private val componentFactory: (featureDependencies: FeaturesDependencyProvider, uiDependencyProviders: Array<UiFeaturesDependencyProvider?>) -> T
) : UiComponentHolder<T> {
    private var componentRef: WeakReference<T?>? = null

    private fun getOrCreateComponent(
        dependenciesProvider: FeaturesDependencyProvider,
        uiDependenciesProvider: Array<UiFeaturesDependencyProvider?>,
        instanceKeeper: InstanceKeeper,
        stateKeeper: StateKeeper,
        keeperName: String
    ): T {
        return synchronized(this) {
            val featureComponent =
                componentRef?.get() ?: componentFactory(dependenciesProvider, uiDependenciesProvider).also {
                    componentRef = WeakReference(it)
                }
            // This runs on every call, cached or newly built, so a later call with the same
            // keeperName replaces the keepers stored before.
            featureComponent?.keeperFactory?.putInstanceKeeper(keeperName, instanceKeeper)
            featureComponent?.keeperFactory?.putStateKeeper(keeperName, stateKeeper)
            featureComponent
        }
            ?: error("Component holder with component factory $componentFactory is not initialized")
    }

    override fun get(
        dependenciesProvider: FeaturesDependencyProvider,
        uiDependenciesProvider: Array<UiFeaturesDependencyProvider?>,
        instanceKeeper: InstanceKeeper,
        stateKeeper: StateKeeper,
        keeperName: String
    ): T {
        // copyOf gives the factory its own array, so later writes to the caller's array do not
        // reach it.
        return getOrCreateComponent(dependenciesProvider, uiDependenciesProvider.copyOf(), instanceKeeper, stateKeeper, keeperName)
    }

    override fun clear() {
        // Only the referent is cleared, so the next get finds null and builds a new component.
        componentRef?.clear()
    }
}
