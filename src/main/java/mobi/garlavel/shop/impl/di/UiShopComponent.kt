/*
 * Dagger subcomponent for the shop's screens, scoped to UiFeatureScope and built from activity
 * dependencies and a keeper factory; it injects the four shop fragments.
 */
package mobi.garlavel.shop.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.common.di.UiFeatureComponent
import mobi.garlavel.common.di.UiFeatureScope
import mobi.garlavel.shop.api.di.ActivityShopDependencies
import mobi.garlavel.shop.impl.main.ShopFragment
import mobi.garlavel.shop.impl.product.ProductFragment
import mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment
import mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment

@UiFeatureScope
@Subcomponent(modules = [ShopUiModule::class])
interface UiShopComponent : UiFeatureComponent {

    /**
     * Dagger members injection works on the declared concrete type, so each fragment class needs
     * its own overload.
     */
    fun inject(fragment: ShopFragment)
    fun inject(fragment: ProductFragment)
    fun inject(fragment: PurchasesFragment)
    fun inject(fragment: TransactionsFragment)

    @Subcomponent.Factory
    interface Factory {

        // Both arguments become instances in the graph; UiShopComponentHolder always passes a new
        // DefaultKeeperFactory.
        fun create(
            @BindsInstance dependencies: ActivityShopDependencies,
            @BindsInstance keeperFactory: KeeperFactory
        ): UiShopComponent
    }
}
