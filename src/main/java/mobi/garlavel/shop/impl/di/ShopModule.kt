/*
 * Supplies the shop component's feature-scoped bindings: the repository implementation, the
 * network API from the shared network provider, and preference utilities built from a Context.
 */
package mobi.garlavel.shop.impl.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import mobi.garlavel.common.di.FeatureNetworkProvider
import mobi.garlavel.common.di.FeatureScope
import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import mobi.garlavel.shop.impl.remote.repository.ShopRepositoryImpl
import mobi.garlavel.shop.impl.util.PrefsUtils

@Module
abstract class ShopModule {

    @Binds
    @FeatureScope
    abstract fun bindRepository(shopRepository: ShopRepositoryImpl): ShopRepository

    companion object {

        /**
         * The module does not build the API itself; FeatureNetworkProvider creates it from the
         * interface class.
         */
        @Provides
        @FeatureScope
        fun provideShopApi(featureNetworkProvider: FeatureNetworkProvider): ShopNetworkApi =
            featureNetworkProvider.provideNetworkApi(ShopNetworkApi::class.java)

        /**
         * Needs a Context binding to be reachable from this component's graph.
         */
        @Provides
        @FeatureScope
        fun providePrefsUtils(context: Context): PrefsUtils = PrefsUtils(context)
    }
}
