/*
 * Entry point to the shop: screen keys, fragments looked up by key, and a nullable Long balance.
 */
package mobi.garlavel.shop.api

import androidx.fragment.app.Fragment

interface ShopApi {
    fun getShopScreenKey(): String

    fun provideScreenKeys(): List<String>
    fun provideFragmentByScreenKey(screenKey: String): Fragment
    suspend fun getBalance(): Long?
}
