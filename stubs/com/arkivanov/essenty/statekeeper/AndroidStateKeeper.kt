// Stand-in for Essenty StateKeeper, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.statekeeper

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KClass

private const val REGISTRY_KEY = "com.arkivanov.essenty.statekeeper.StateKeeper"

private val keepers = WeakHashMap<SavedStateRegistry, StateKeeper>()

/**
 * A [StateKeeper] backed by this owner's SavedStateRegistry: registered values are written into the
 * owner's saved state bundle and restored from it when the owner is recreated. Repeated calls on
 * the same owner return the same keeper.
 */
fun SavedStateRegistryOwner.stateKeeper(): StateKeeper {
    val registry = savedStateRegistry
    return keepers.getOrPut(registry) {
        // Weak, so that the kept value does not pin its own WeakHashMap key.
        val keeper = BundleStateKeeper(WeakReference(registry))
        registry.registerSavedStateProvider(REGISTRY_KEY, keeper::save)
        keeper
    }
}

private class BundleStateKeeper(private val registryRef: WeakReference<SavedStateRegistry>) : StateKeeper {

    private var restored: Bundle? = null
    private var isRestoreTaken = false
    private val suppliers = LinkedHashMap<String, () -> Parcelable>()

    override fun <T : Parcelable> consume(key: String, clazz: KClass<out T>): T? {
        val value = take(key, clazz.java.classLoader) ?: return null
        return if (clazz.isInstance(value)) clazz.java.cast(value) else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Parcelable> consume(key: String): T? = take(key, null) as T?

    override fun <T : Parcelable> register(key: String, supplier: () -> T) {
        // A later registration under the same key replaces the earlier one.
        suppliers[key] = supplier
    }

    fun save(): Bundle {
        val bundle = Bundle()
        suppliers.forEach { (key, supplier) -> bundle.putParcelable(key, supplier()) }
        return bundle
    }

    private fun take(key: String, classLoader: ClassLoader?): Parcelable? {
        val bundle = restoredBundle() ?: return null
        // After process death the bundle is unparcelled lazily and needs a loader for app classes,
        // set before anything reads it.
        bundle.classLoader = classLoader ?: StateKeeper::class.java.classLoader
        if (!bundle.containsKey(key)) return null
        @Suppress("DEPRECATION")
        val value: Parcelable? = bundle.getParcelable(key)
        bundle.remove(key)
        return value
    }

    /**
     * The registry hands out restored state only once the owner has restored it (in super.onCreate
     * for activities, before onCreate for fragments); until then nothing is taken, so a later call
     * still finds it.
     */
    private fun restoredBundle(): Bundle? {
        if (!isRestoreTaken) {
            val registry = registryRef.get()
            if (registry != null && registry.isRestored) {
                restored = registry.consumeRestoredStateForKey(REGISTRY_KEY)
                isRestoreTaken = true
            }
        }
        return restored
    }
}
