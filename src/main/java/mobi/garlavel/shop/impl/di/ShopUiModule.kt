/*
 * Supplies the UI subcomponent's bindings: controller interfaces mapped to their implementations,
 * a navigator and a banner visibility provider taken from the activity dependencies, and a
 * Cicerone and a currency formatter held per UI scope. The activity dependencies enter the graph
 * as an instance bound by UiShopComponent.Factory.
 */
package mobi.garlavel.shop.impl.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import mobi.garlavel.common.di.UiFeatureScope
import mobi.garlavel.shop.api.di.ActivityShopDependencies
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.shop.impl.main.ui.controller.ShopController
import mobi.garlavel.shop.impl.main.ui.controller.ShopControllerImpl
import mobi.garlavel.shop.impl.product.ui.ProductController
import mobi.garlavel.shop.impl.product.ui.ProductControllerImpl
import mobi.garlavel.shop.impl.purchases.ui.controller.PurchasesController
import mobi.garlavel.shop.impl.purchases.ui.controller.PurchasesControllerImpl
import mobi.garlavel.shop.impl.transactions.ui.controller.TransactionsController
import mobi.garlavel.shop.impl.transactions.ui.controller.TransactionsControllerImpl
import mobi.garlavel.util.IndianCurrencyFormatter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

@Module
abstract class ShopUiModule {

    @Binds
    abstract fun bindsShopController(shopControllerImpl: ShopControllerImpl): ShopController

    @Binds
    abstract fun bindPurchasesController(purchasesController: PurchasesControllerImpl): PurchasesController

    @Binds
    abstract fun bindTransactionsController(transactionsController: TransactionsControllerImpl): TransactionsController

    @Binds
    internal abstract fun bindProductController(productControllerImpl: ProductControllerImpl): ProductController

    companion object {

        /**
         * Re-exposes objects that the activity supplies, so fragments can inject them directly;
         * because the binding is scoped, one UiShopComponent looks them up only once.
         */
        @Provides
        @UiFeatureScope
        fun provideShopExternalNavigator(activityShopDependencies: ActivityShopDependencies): ShopExternalNavigator =
            activityShopDependencies.shopExternalNavigator

        @Provides
        @UiFeatureScope
        fun provideBannerVisibilityProvider(activityShopDependencies: ActivityShopDependencies): ShopBannerVisibilityProvider =
            activityShopDependencies.shopBannerVisibilityProvider

        /**
         * One Cicerone per UiShopComponent, so all shop fragments injected by the same component
         * share its router and navigator holder.
         */
        @Provides
        @UiFeatureScope
        fun provideCicerone(): Cicerone<Router> = Cicerone.create()

        /**
         * Scoped, so screens injected by the same UI component share one formatter.
         */
        @Provides
        @UiFeatureScope
        fun provideIndianFormatter(): IndianCurrencyFormatter = IndianCurrencyFormatter()
    }
}
