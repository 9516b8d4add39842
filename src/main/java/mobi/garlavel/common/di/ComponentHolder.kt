/*
 * Contract for returning a feature component built from given dependencies.
 */
package mobi.garlavel.common.di

interface ComponentHolder<T : FeatureComponent> {
    fun get(dependenciesProvider: FeaturesDependencyProvider): T
}
