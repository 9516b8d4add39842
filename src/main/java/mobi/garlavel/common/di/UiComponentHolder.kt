/*
 * Contract for getting a UI component built from feature and UI dependencies, with the given
 * keepers registered under a name, and for dropping the cached component.
 */
package mobi.garlavel.common.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper

interface UiComponentHolder<T : UiFeatureComponent> {
    fun get(
        dependenciesProvider: FeaturesDependencyProvider,
        uiDependenciesProvider: Array<UiFeaturesDependencyProvider?>,
        instanceKeeper: InstanceKeeper,
        stateKeeper: StateKeeper,
        keeperName: String
    ): T

    fun clear()
}
