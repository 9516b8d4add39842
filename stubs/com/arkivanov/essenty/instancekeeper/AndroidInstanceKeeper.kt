// Stand-in for Essenty InstanceKeeper, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.instancekeeper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An [InstanceKeeper] held in this owner's ViewModelStore: it survives configuration changes and
 * destroys its instances when the store is cleared (the owner finishes for good).
 */
fun ViewModelStoreOwner.instanceKeeper(): InstanceKeeper =
    ViewModelProvider(this, InstanceKeeperViewModel.Factory)
        .get(InstanceKeeperViewModel.KEY, InstanceKeeperViewModel::class.java)
        .keeper

internal class InstanceKeeperViewModel : ViewModel() {

    val keeper = DefaultInstanceKeeper()

    override fun onCleared() {
        keeper.destroy()
    }

    object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = InstanceKeeperViewModel() as T
    }

    companion object {
        const val KEY = "com.arkivanov.essenty.instancekeeper.InstanceKeeperViewModel"
    }
}

internal class DefaultInstanceKeeper : InstanceKeeper {

    private val instances = LinkedHashMap<Any, InstanceKeeper.Instance>()

    override fun get(key: Any): InstanceKeeper.Instance? = instances[key]

    override fun put(key: Any, instance: InstanceKeeper.Instance) {
        check(key !in instances) { "Another instance is already kept under the key $key" }
        instances[key] = instance
    }

    fun destroy() {
        val destroyed = instances.values.toList()
        instances.clear()
        destroyed.forEach(InstanceKeeper.Instance::onDestroy)
    }
}
