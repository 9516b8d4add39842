/*
 * Declares the feature-scoped Dagger component for the shop, built from ShopDependencies and
 * ShopModule, exposing the repository and the factory for its UI subcomponent.
 */
package mobi.garlavel.shop.impl.di

import dagger.Component
import mobi.garlavel.common.di.FeatureComponent
import mobi.garlavel.common.di.FeatureScope
import mobi.garlavel.shop.api.di.ShopDependencies
import mobi.garlavel.shop.impl.remote.repository.ShopRepository

@Component(
    modules = [
        ShopModule::class
    ],
    dependencies = [ShopDependencies::class]
)
@FeatureScope
interface ShopComponent : FeatureComponent {

    val repository: ShopRepository
    /**
     * UiShopComponent is a subcomponent, so graphs built through this factory can reach this
     * component's feature-scoped objects, such as the repository.
     */
    val uiComponentFactory: UiShopComponent.Factory

    @Component.Factory
    interface Factory {

        fun create(dependencies: ShopDependencies): ShopComponent
    }
}
