/*
 * Maps a requested API class to a new instance built from its creator with the injected context;
 * an unsupported class throws IllegalArgumentException.
 */
package mobi.garlavel.main

import android.content.Context

import javax.inject.Inject

import kotlin.reflect.KClass

import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.impl.ChallengesApiCreator
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.shop.impl.ShopApiCreator

class ComponentFactoryImpl @Inject constructor(private val context: Context) : ComponentsFactory {
    override fun <T : Any> get(clazz: KClass<T>): T {
        val res: Any = when (clazz) {
            ChallengesApi::class -> createChallengesApi()
            ShopApi::class -> createShopApi()
            else -> throw IllegalArgumentException("$clazz missed in factory")
        }
        // The unchecked cast holds because each branch returns an instance of the class it
        // matched.
        @Suppress("UNCHECKED_CAST")
        return res as T
    }

    private fun createChallengesApi(): ChallengesApi = ChallengesApiCreator(context).api
    private fun createShopApi(): ShopApi = ShopApiCreator(context).getApi()
}
