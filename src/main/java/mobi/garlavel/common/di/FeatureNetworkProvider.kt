/*
 * Contract that returns a network API instance for a requested class.
 */
package mobi.garlavel.common.di

interface FeatureNetworkProvider {
    fun <T> provideNetworkApi(clazz: Class<T>): T
}
