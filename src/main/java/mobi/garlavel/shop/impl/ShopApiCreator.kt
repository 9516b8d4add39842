/*
 * Builds one ShopApiImpl from the given context and returns that same instance from every getApi
 * call.
 */
package mobi.garlavel.shop.impl

import android.content.Context
import mobi.garlavel.shop.api.ShopApi

class ShopApiCreator(context: Context) {

    private val apiInstance: ShopApi = ShopApiImpl(context)

    fun getApi(): ShopApi {
        return apiInstance
    }
}
