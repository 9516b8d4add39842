package mobi.garlavel.common

import kotlin.reflect.KClass

/**
 * Hands out the API of a feature module (shop, challenges) by its class.
 */
interface ComponentsFactory {
    operator fun <T : Any> get(clazz: KClass<T>): T
}
