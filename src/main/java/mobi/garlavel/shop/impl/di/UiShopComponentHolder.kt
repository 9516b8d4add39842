/*
 * Provides the shop's UI subcomponent to fragments. It gets the parent component from
 * ShopComponentHolder, builds UiShopComponent from the first shop activity dependencies found, and
 * leaves creation to a delegate that takes an InstanceKeeper, a StateKeeper and a keeper name. The
 * fragment overload derives all of these from the fragment, so callers supply only a name, and
 * clear resets the delegate.
 */
package mobi.garlavel.shop.impl.di

import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.stateKeeper
import mobi.garlavel.common.di.DefaultKeeperFactory
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.common.di.UiComponentHolder
import mobi.garlavel.common.di.UiComponentHolderDelegate
import mobi.garlavel.common.di.UiFeaturesDependencyProvider
import mobi.garlavel.shop.api.di.ActivityShopDependencies

object UiShopComponentHolder : UiComponentHolder<UiShopComponent> {
    // Takes the first activity dependencies that belong to the shop
    val delegate = UiComponentHolderDelegate { dependencyProvider: FeaturesDependencyProvider,
                                               uiDependencyProvider: Array<UiFeaturesDependencyProvider?> ->
        ShopComponentHolder
            .get(dependencyProvider)
            .uiComponentFactory
            .create(
                keeperFactory = DefaultKeeperFactory(),
                dependencies = uiDependencyProvider.firstNotNullOf {
                    // The safe cast skips null entries and other dependency types; firstNotNullOf
                    // throws NoSuchElementException if no entry yields ActivityShopDependencies.
                    it?.uiFeatureDependencies as? ActivityShopDependencies
                }
            )
    }

    /**
     * Forwards everything to the delegate, which receives the keepers under the given keeper name.
     */
    override fun get(
        dependenciesProvider: FeaturesDependencyProvider,
        uiDependenciesProvider: Array<UiFeaturesDependencyProvider?>,
        instanceKeeper: InstanceKeeper,
        stateKeeper: StateKeeper,
        keeperName: String
    ): UiShopComponent = delegate.get(
        dependenciesProvider,
        uiDependenciesProvider,
        instanceKeeper = instanceKeeper,
        stateKeeper = stateKeeper,
        keeperName = keeperName
    )

    /**
     * The fragment must be attached, because requireContext throws otherwise; the application
     * context and the activity must implement the provider interfaces, or the casts throw.
     */
    fun get(fragment: Fragment, keeperName: String): UiShopComponent {
        val dependenciesProvider = fragment.requireContext().applicationContext as FeaturesDependencyProvider
        // The array holds only the hosting activity, so that activity must supply
        // ActivityShopDependencies, or the lookup in the delegate fails.
        val uiDependenciesProvider = arrayOf<UiFeaturesDependencyProvider?>(fragment.activity as UiFeaturesDependencyProvider)
        // The call uses the fragment's own essenty InstanceKeeper and StateKeeper.
        return UiShopComponentHolder.get(
            dependenciesProvider,
            uiDependenciesProvider,
            fragment.instanceKeeper(),
            fragment.stateKeeper(),
            keeperName
        )
    }

    /**
     * Only the UI delegate is cleared; ShopComponentHolder and its component are left untouched.
     */
    override fun clear() {
        delegate.clear()
    }
}
