/*
 * Exposes the shop feature through ShopApi. Its only screen key is ShopFragment's simple class
 * name, and that key maps to a new ShopFragment on each request. Balance lookups go to the
 * repository of the component that ShopComponentHolder returns for the constructor's context.
 */
package mobi.garlavel.shop.impl

import android.content.Context
import androidx.fragment.app.Fragment
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.shop.impl.di.ShopComponent
import mobi.garlavel.shop.impl.di.ShopComponentHolder
import mobi.garlavel.shop.impl.main.ShopFragment

class ShopApiImpl(private val context: Context) : ShopApi {

    override fun getShopScreenKey(): String = ShopFragment::class.java.simpleName

    override fun provideScreenKeys(): List<String> {
        return listOf(getShopScreenKey())
    }

    override fun provideFragmentByScreenKey(screenKey: String): Fragment {
        when (screenKey) {
            getShopScreenKey() -> {
                return ShopFragment()
            }
            else -> {
                // Any key other than the shop key is rejected, so callers should pass only keys
                // returned by provideScreenKeys.
                throw IllegalArgumentException("$screenKey missed in provider")
            }
        }
    }

    private fun getShopComponent(): ShopComponent {
        // The cast throws ClassCastException if the constructor's context does not implement
        // FeaturesDependencyProvider, so this is a precondition for getBalance.
        return ShopComponentHolder.get(context as FeaturesDependencyProvider)
    }

    override suspend fun getBalance(): Long? {
        return getShopComponent().repository.getBalance()
    }
}
