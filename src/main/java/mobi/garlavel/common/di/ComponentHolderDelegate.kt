/*
 * Hands out one feature component per holder, kept behind a weak reference and built through the
 * factory on first use or after it was collected.
 */
package mobi.garlavel.common.di

import java.lang.ref.WeakReference

class ComponentHolderDelegate<T : FeatureComponent>(
    private val componentFactory: (dependenciesProvider: FeaturesDependencyProvider) -> T
) : ComponentHolder<T> {
    private var componentRef: WeakReference<T?>? = null

    private fun getOrCreateComponent(dependenciesProvider: FeaturesDependencyProvider): T {
        return synchronized(this) {
            // The provider is only used when building, so a cached component is returned even if a
            // different provider is passed.
            val featureComponent = componentRef?.get() ?: componentFactory(dependenciesProvider).also {
                this.componentRef = WeakReference(it)
            }
            featureComponent
        } ?: error("Component holder with component factory $componentFactory is not initialized")
    }

    override operator fun get(dependenciesProvider: FeaturesDependencyProvider): T {
        return getOrCreateComponent(dependenciesProvider)
    }
}
