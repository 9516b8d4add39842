package mobi.garlavel.shop.impl.di

import mobi.garlavel.common.di.ComponentHolder
import mobi.garlavel.common.di.ComponentHolderDelegate
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.shop.api.di.ShopDependencies

object ShopComponentHolder : ComponentHolder<ShopComponent> {

    // Builds the component from the application's feature dependencies
    val delegate = ComponentHolderDelegate { dependencyProvider: FeaturesDependencyProvider ->
        DaggerShopComponent
            .factory()
            .create(dependencies = dependencyProvider.getFeatureDependencies() as ShopDependencies)
    }

    override fun get(dependenciesProvider: FeaturesDependencyProvider): ShopComponent = delegate.get(dependenciesProvider)
}
